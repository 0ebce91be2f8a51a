/*
 * Covers the plugin's life cycle: enabling creates the data files with an empty arena section and
 * registers /rkl, and stopping the server saves Arenas.yml, kills spawned entities and sends every
 * player in a running or waiting arena to the hub with a restart message.
 */
package me.navy12333.RlMain;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

public class MainTest extends ServerHarness {

	@Test
	public void enablingCreatesTheFilesAndRegistersTheCommand() {
		assertTrue(arenas().getConfigurationSection("RocketLeague.Arenas").getKeys(false).isEmpty());
		assertTrue(new File(data, "Messages.yml").isFile());
		assertTrue(new File(data, "RocketLeague.yml").isFile());
		assertTrue(run("join Steve", "Steve /rkl tip").contains("[Steve] Link: https://www.paypal.me/sampledev"));
	}

	@Test
	public void stoppingSavesArenasRemovesEntitiesAndForceEndsMatches() {
		startMatch();
		run("Steve /rkl spawnboost");
		// Deleting Arenas.yml first proves that stopping writes the arenas back to disk.
		new File(data, "Arenas.yml").delete();
		String out = server.stop();
		assertTrue(arenas().getBoolean("RocketLeague.Arenas.pitch.readyToPlay"));
		assertTrue(out.contains("[A] SERVER RESTART - arena is being forced to end."));
		assertTrue(out.contains("[D] SERVER RESTART - The current score will be used."));
		assertTrue(run("show D").contains("location world 100.0 64.0 100.0"));
		// After stopping, every entity except the players must be dead.
		for (String entity : run("entities").split("\n")) {
			assertTrue(entity, entity.startsWith("[entity] Player") || entity.contains(" dead"));
		}
		// The server is already stopped, so clearing plugin stops the @After method from stopping
		// it a second time.
		plugin = null;
	}

	@Test
	public void stoppingSendsQueuedPlayersToTheHub() {
		run(SETUP);
		run("join A", "A /rkl join pitch", "join B", "B /rkl join pitch");
		// Players still waiting in the queue are sent home just like those in a match.
		assertTrue(server.stop().contains("[B] SERVER RESTART - arena is being forced to end."));
		assertTrue(run("show B").contains("location world 100.0 64.0 100.0"));
		plugin = null;
	}

	@Test
	public void getPluginHandsOnTheRunningPlugin() {
		assertSame(plugin, Main.getPlugin());
	}
}
