/*
 * Drives the /rkl subcommands through ServerHarness.run, where each console line's replies come
 * back prefixed with the receiver's name, and checks both those replies and Arenas.yml as arenas()
 * reloads it from disk after each command. Most tests start with "join Steve op" because the arena
 * and config subcommands refuse players without op, while help, tip and active work for anyone.
 */
package me.navy12333.RlMain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Test;

public class CommandsTest extends ServerHarness {

	/**
	 * The last line every help page must end with, as Steve receives it; the newline belongs to
	 * the expected output.
	 */
	private static final String CREDIT = "[Steve] Coded by SampleDev (https://www.spigotmc.org/members/sampledev.10000/)\n";

	@Test
	public void helpPageForNoOrUnknownSubcommand() {
		// Steve joins without op, so the help page needs no permission; it is the same for a bare
		// /rkl and for an unknown subcommand.
		run("join Steve");
		for (String line : new String[] { "Steve /rkl", "Steve /rkl foo" }) {
			String out = run(line);
			assertTrue(out.startsWith("[Steve] -¬-¬-¬ MC Rocket League -¬-¬-¬"));
			assertTrue(out.contains("[Steve] /rkl active arenas - Shows stats about running arenas"));
			assertTrue(out.endsWith(CREDIT));
		}
	}

	@Test
	public void tipShowsTheTipLines() {
		String out = run("join Steve", "Steve /rkl tip");
		assertTrue(out.startsWith("[Steve] -------------------- Tip --------------------\n"));
		// Seven lines in all: split drops the empty string after the final newline, so the count
		// equals the lines sent.
		assertEquals(7, out.split("\n").length);
	}

	@Test
	public void arenaCreateWritesKeysOnceAndOnlyForAdmins() {
		// The name is lowercased, "Pitch" giving "pitch" in the reply and in every key; the ball
		// spawn is where Steve stood when creating, written as world,x,y,z,yaw,pitch, the form
		// LocationFromStringUtil splits back apart.
		assertEquals("[Steve] pitch has been created\n", run("join Steve op", "tp Steve 1 64 2", "Steve /rkl arena create Pitch"));
		// The goal position starts as an empty section, which reads back as the string "{}" until
		// the setup clicks turn it into a list.
		assertEquals("{}", arenas().getString("RocketLeague.Arenas.pitch.redGoalPos"));
		assertEquals("world,1.0,64.0,2.0,0.0,0.0", arenas().getString("RocketLeague.Arenas.pitch.ballSpawn"));
		assertEquals(4, arenas().getInt("RocketLeague.Arenas.pitch.neededPlayers"));
		assertFalse(arenas().getBoolean("RocketLeague.Arenas.pitch.readyToPlay"));
		assertEquals("[Steve] The arena pitch already exists.\n", run("Steve /rkl arena create pitch"));
		assertEquals("[Bob] Sorry, but you do not have the permission for that command.\n",
				run("join Bob", "Bob /rkl arena create other"));
		// Neither the duplicate create nor Bob's refused one added a key, so exactly one arena
		// remains.
		assertEquals(1, arenas().getConfigurationSection("RocketLeague.Arenas").getKeys(false).size());
	}

	@Test
	public void arenaOptionsAndMisuse() {
		run("join Steve op");
		assertTrue(run("Steve /rkl arena options").contains("setGoalRegions, setTeamSpawns, setBoosterSpawns, setGoalAuras"));
		// An unknown arena action gets a one-line hint, while a bare "arena" gets the usage text.
		assertEquals("[Steve] Did you mean '/rkl arena options'?\n", run("Steve /rkl arena foo"));
		assertTrue(run("Steve /rkl arena").startsWith("[Steve] You're missing arguments!\n[Steve] /rkl arena [action] [arenaName]"));
	}

	@Test
	public void hubStoresThePlayersLocation() {
		// Unlike arena positions, the hub is stored as separate world, x, y, z, yaw and pitch
		// keys; the tp line sets yaw 90 and pitch 10.
		assertEquals("[Steve] Hub spawn set.\n", run("join Steve op", "tp Steve 7 65 -3 90 10", "Steve /rkl arena hub"));
		assertEquals("world", arenas().getString("RocketLeague.Arenas.hub.world"));
		assertEquals(-3, arenas().getDouble("RocketLeague.Arenas.hub.z"), 0);
		assertEquals(90, arenas().getDouble("RocketLeague.Arenas.hub.yaw"), 0);
	}

	@Test
	public void setupToolsCarryTheArenaOrExplainHowToCreateIt() {
		// The four setup commands must hand out seven tools in slots 0 to 6 in this order; SETUP
		// selects these slot numbers and relies on it.
		run("join Steve op", "Steve /rkl arena create pitch");
		run("Steve /rkl arena setGoalRegions pitch", "Steve /rkl arena setTeamSpawns pitch",
				"Steve /rkl arena setBoosterSpawns pitch", "Steve /rkl arena setGoalAuras pitch");
		String show = run("show Steve");
		String[] tools = { "STICK x1 \"Red Team Goal\"", "STICK x1 \"Blue Team Goal\"", "SLIME_BALL x1 \"Red Team Spawns\"",
				"SLIME_BALL x1 \"Blue Team Spawns\"", "GOLD_INGOT x1 \"Booster Fuel Spawns\"",
				"CLAY_BRICK x1 \"Red Team Goal Aura\"", "CLAY_BRICK x1 \"Blue Team Goal Aura\"" };
		for (int slot = 0; slot < tools.length; slot++) {
			assertTrue(show, show.contains("slot " + slot + " " + tools[slot]));
		}
		assertTrue(show.contains("Arena: pitch]"));
		// A setup command naming an arena that does not exist explains how to create it instead of
		// giving tools.
		assertEquals("[Steve] The arena nope does not exists.\n[Steve] If you wish to create an arena called nope\n"
				+ "[Steve] Use the command /rkl arena create nope\n", run("Steve /rkl arena setTeamSpawns nope"));
	}

	@Test
	public void activeArenasListsStageScoreAndPlayers() {
		run("join Steve");
		assertTrue(run("Steve /rkl active arenas").endsWith("[Steve] There are currently no Rocket League arenas running.\n"));
		assertEquals("[Steve] The correct usage is /rkl active arenas\n", run("Steve /rkl active foo"));
		assertEquals("[Steve] The correct usage is /rkl active arenas\n", run("Steve /rkl active"));
		// SETUP leaves Steve out of the queue, so the players counted afterwards are only A to D.
		run(SETUP);
		run("join A", "A /rkl join pitch");
		assertTrue(run("Steve /rkl active arenas").endsWith("[Steve] PITCH - OPEN\n"));
		// The match begins 201 ticks after the fourth join, so the arena now reports ACTIVE with a
		// 0-0 score.
		run("join B", "B /rkl join pitch", "join C", "C /rkl join pitch", "join D", "D /rkl join pitch", "tick 201");
		assertTrue(run("Steve /rkl active arenas").endsWith("[Steve] PITCH - ACTIVE - Red: 0 - Blue: 0 - Players: 4\n"));
	}

	@Test
	public void configReloadReadsTheFileAgain() throws IOException {
		run("join Steve op");
		// Replaces Arenas.yml on disk behind the plugin's back; only a real re-read makes "create
		// edited" fail below.
		Files.write(new File(data, "Arenas.yml").toPath(), "RocketLeague:\n  Arenas:\n    edited: {}\n".getBytes());
		// Config names match case-insensitively and ".yml" is optional: "ARENAS.yml" and
		// "messages" both resolve, and an unknown name is echoed with ".yml" appended.
		assertEquals("[Steve] Arenas.yml reloaded.\n", run("Steve /rkl config reload ARENAS.yml"));
		assertEquals("[Steve] The arena edited already exists.\n", run("Steve /rkl arena create edited"));
		assertEquals("[Steve] Messages.yml reloaded.\n", run("Steve /rkl config reload messages"));
		assertEquals("[Steve] RocketLeague.yml reloaded.\n", run("Steve /rkl config reload RocketLeague"));
		assertEquals("[Steve] foo.yml not found.\n", run("Steve /rkl config reload foo"));
		assertEquals("[Steve] Wrong arguments!\n[Steve] /rkl config reload [configName]\n", run("Steve /rkl config reload"));
		assertEquals("[Steve] Wrong arguments!\n[Steve] /rkl config reload [configName]\n", run("Steve /rkl config load x"));
	}
}
