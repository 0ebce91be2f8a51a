package me.navy12333.RlMain;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Starts the stand-in server with the plugin from the test class path, in a temporary folder, and
 * feeds it console lines.
 */
public abstract class ServerHarness {

	/** An admin sets up the arena "pitch": goals across x = 20..22 (red) and -22..-20 (blue). */
	static final String[] SETUP = { "join Steve op", "tp Steve 0 64 0", "Steve /rkl arena create pitch",
			"tp Steve 100 64 100", "Steve /rkl arena hub", "Steve /rkl arena setGoalRegions pitch",
			"Steve /rkl arena setGoalAuras pitch", "Steve /rkl arena setTeamSpawns pitch",
			"Steve /rkl arena setBoosterSpawns pitch", "slot Steve 0", "tp Steve 20 64 -1", "click Steve left",
			"tp Steve 22 65 1", "click Steve left", "slot Steve 1", "tp Steve -22 64 -1", "click Steve left",
			"tp Steve -20 65 1", "click Steve left", "slot Steve 2", "click Steve left", "slot Steve 3",
			"click Steve left", "slot Steve 4", "tp Steve -5 64 0 270 0", "click Steve left", "slot Steve 5",
			"tp Steve 5 64 0 90 0", "click Steve left", "slot Steve 6", "tp Steve 0 64 10", "click Steve left",
			"Steve /rkl join pitch" };

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	CraftServer server;
	JavaPlugin plugin;
	File data;

	@Before
	public void start() throws Exception {
		server = new CraftServer(false);
		plugin = server.load(getClass().getClassLoader(), folder.getRoot());
		data = plugin.getDataFolder();
	}

	@After
	public void stop() {
		if (plugin != null) {
			server.stop();
		}
	}

	String run(String... lines) {
		StringBuilder out = new StringBuilder();
		for (String line : lines) {
			out.append(server.line(line));
		}
		return out.toString();
	}

	YamlConfiguration arenas() {
		return YamlConfiguration.loadConfiguration(new File(data, "Arenas.yml"));
	}

	/** A ready arena, then the lines given, then A (an op), B, C and D queue one after another and the match begins. */
	String startMatch(String... more) {
		run(SETUP);
		run(more);
		return run("join A op", "A /rkl join pitch", "tick 1", "join B", "B /rkl join pitch", "tick 1", "join C",
				"C /rkl join pitch", "tick 1", "join D", "D /rkl join pitch", "tick 1", "tick 200");
	}
}
