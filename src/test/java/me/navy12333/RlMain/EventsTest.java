/*
 * Checks the behaviour driven by events rather than by commands alone: setup-tool clicks storing
 * positions, the arena check run on join, sign clicks, fall damage, the developer announcement,
 * kicking the ball, early-quit bans and quits during a running match. Each test feeds console
 * lines through ServerHarness.run and reads the replies, "show" and "entities" dumps, or
 * Arenas.yml.
 */
package me.navy12333.RlMain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class EventsTest extends ServerHarness {

	@Test
	public void setupClicksAddTheLocationToTheToolsList() {
		String out = run(SETUP);
		for (String done : new String[] { "Red goal spawn point set", "Blue goal spawn point set", "Red goal aura spawn point set",
				"Blue goal aura spawn point set", "Red Spawn added", "Blue Spawn added", "Booster Spawn added" }) {
			assertTrue(done, out.contains("[Steve] " + done + "\n"));
		}
		// The two stick clicks at 20 64 -1 and 22 65 1 are stored as a list in click order; the tp
		// lines gave no yaw or pitch, so both are 0.
		assertEquals(Arrays.asList("world,20.0,64.0,-1.0,0.0,0.0", "world,22.0,65.0,1.0,0.0,0.0"),
				arenas().getStringList("RocketLeague.Arenas.pitch.redGoalPos"));
		assertEquals(2, arenas().getStringList("RocketLeague.Arenas.pitch.blueGoalPos").size());
		// The spawn keeps the yaw 270 Steve faced when clicking; MatchTest expects red players
		// placed with that yaw.
		assertEquals(Arrays.asList("world,-5.0,64.0,0.0,270.0,0.0"), arenas().getStringList("RocketLeague.Arenas.pitch.redSpawns"));
		assertEquals(Arrays.asList("world,5.0,64.0,0.0,90.0,0.0"), arenas().getStringList("RocketLeague.Arenas.pitch.blueSpawns"));
		assertEquals(Arrays.asList("world,0.0,64.0,10.0,90.0,0.0"), arenas().getStringList("RocketLeague.Arenas.pitch.boosterSpawns"));
		// Both aura clicks happen at -20 65 1, where the blue goal clicks left Steve, and each
		// adds a single entry.
		assertEquals(1, arenas().getStringList("RocketLeague.Arenas.pitch.redGoalAuraPos").size());
		assertEquals(1, arenas().getStringList("RocketLeague.Arenas.pitch.blueGoalAuraPos").size());
	}

	@Test
	public void arenaCheckNamesTheFirstUnsetSettingUntilAllAreSet() {
		String[] unset = { "red goal has not", "blue goal has not", "red goal auras", "blue goal auras", "red spawns",
				"blue spawns", "booster spawns", "has been checked and is now playable" };
		// Each number is the exclusive end of the SETUP slice run before the next check: 9 stops
		// before any click, so the red goal is unset; 14 adds slot 0 and both red clicks, so the
		// blue goal is named next; 32 stops just before SETUP's own join.
		int[] setUpTo = { 9, 14, 19, 21, 23, 26, 29, 32 };
		for (int i = 0; i < unset.length; i++) {
			// Slices follow on from one another, so the first starts at 0 and each later one at
			// the previous end.
			run(Arrays.copyOfRange(SETUP, i == 0 ? 0 : setUpTo[i - 1], setUpTo[i]));
			// Each join runs the arena check, which names only the first unset setting, in a fixed
			// order.
			assertTrue(unset[i], run("Steve /rkl join pitch").contains(unset[i]));
		}
		assertTrue(arenas().getBoolean("RocketLeague.Arenas.pitch.readyToPlay"));
	}

	@Test
	public void signJoinQueuesLikeTheCommand() {
		run(SETUP);
		// Sign lines are split at "|"; the first sign has a colour code on its title and "Pitch"
		// capitalised, and the second names an arena that does not exist.
		run("sign 3 64 3 &1Rocket League|join|Pitch|", "sign 4 64 3 Rocket League|join|nope|", "join A");
		// Right-clicking the sign queues A silently, like the join command; the tick lets the
		// waiting board update.
		assertEquals("", run("click A right 3 64 3", "tick 1"));
		// The arena needs four players and only A is queued: 4 - 1 = 3.
		assertTrue(run("show A").contains("[show] A sidebar 8: 3 players needed"));
		assertEquals("[A] Sorry, but you cannot play in 2 arenas at once!\n", run("click A right 3 64 3"));
		// A left click on a sign also runs the join and gets the same refusal as the command.
		assertEquals("[A] Sorry, but that arena does not exist!\n", run("click A left 4 64 3"));
	}

	@Test
	public void fallDamageIsCancelled() {
		assertEquals("[server] Bob fall damage cancelled\n", run("join Bob", "fall Bob"));
	}

	@Test
	public void developerJoinIsAnnounced() {
		assertEquals("", run("join Bob"));
		// The announcement depends on the UUID given on the join line, not the name: Bob joins
		// with none and gets nothing.
		assertEquals("[broadcast] The developer of the plugin Rocket League has joined the server under the name Dev\n",
				run("join Dev 00000000-0000-4000-8000-000000000000"));
	}

	@Test
	public void walkingIntoABallKicksItTheWayThePlayerLooks() {
		// spawnball is for ops only.
		assertTrue(run("join Bob", "Bob /rkl spawnball").contains("[Bob] Sorry, but you do not have the permission"));
		assertEquals("[Steve] A ball has been spawned at your location.\n", run("join Steve op", "Steve /rkl spawnball"));
		assertTrue(run("entities").contains("Slime at world 5.5 64.0 0.5"));
		// Yaw 270 faces +x, and Steve stands 0.7 blocks short of the ball's x of 5.5, so one tick
		// of contact sends it past 7.5 at a speed between 2 and 2.5.
		run("tp Steve 4.8 64 0.5 270 0", "tick 1");
		String ball = run("entities").split("Slime at world ")[1];
		double x = Double.parseDouble(ball.split(" ")[0]);
		double speed = Double.parseDouble(ball.split("velocity ")[1].split(" ")[0]);
		assertTrue(ball, x > 7.5 && speed < 2.5 && speed > 2);
		run("tick 20");
		ball = run("entities").split("Slime at world ")[1];
		// Twenty ticks later the ball has lost more than 30% of that speed.
		assertTrue(ball, Double.parseDouble(ball.split("velocity ")[1].split(" ")[0]) < speed * 0.7);
	}

	@Test
	public void earlyQuitWarnsThenBansUntilTheCountdownEnds() {
		run(SETUP);
		String out = "";
		for (int i = 0; i < 3; i++) {
			// Three rounds of joining, queueing and quitting; out keeps only the last round, whose
			// rejoin carries the ban warning.
			out = run("join A", "A /rkl join pitch", "quit A", "join A");
		}
		assertTrue(out.contains("[A] **Warning** You have been banned from rocket league matches."));
		// A banned player is sent to the hub SETUP stored at 100 64 100.
		assertTrue(run("show A").contains("location world 100.0 64.0 100.0"));
		assertEquals("[A] You are banned from rocket league matches.\n[A] Your ban ends in 600 seconds.\n",
				run("A /rkl join pitch"));
		// Twenty ticks are one second, so the remaining time drops from 600 to 599.
		assertTrue(run("tick 20", "A /rkl join pitch").contains("[A] Your ban ends in 599 seconds."));
		// Forty ticks spent offline do not count: the ban still reads 599 seconds after rejoining.
		assertTrue(run("quit A", "tick 40", "join A", "A /rkl join pitch").contains("[A] Your ban ends in 599 seconds."));
		// 12000 ticks are the 600 seconds, after which the ban is lifted and a join is accepted
		// silently.
		assertTrue(run("tick 12000").endsWith("[A] Your ban from rocket league matches has been lifted.\n"));
		assertEquals("", run("A /rkl join pitch"));
	}

	@Test
	public void quittingARunningMatchMarksThePlayerAndTheLastQuitEndsIt() {
		startMatch();
		run("quit A", "quit B", "quit C");
		// Quitting players are marked rather than ending the match: it stays ACTIVE with one
		// player counted.
		assertTrue(run("D /rkl active arenas").endsWith("[D] PITCH - ACTIVE - Red: 0 - Blue: 0 - Players: 1\n"));
		run("quit D");
		// The last quit ends the match; the ball is removed, and the test world lists it as dead
		// at the centre with zero velocity.
		assertTrue(run("entities").contains("Slime at world 0.0 64.0 0.0 yaw 0.0 pitch 0.0 velocity 0.0 0.0 0.0 dead"));
		String out = run("join A", "A /rkl active arenas");
		assertTrue(out.contains("[A] **Warning** You currently have 1 early quits this session.\n"));
		assertTrue(out.endsWith("[A] There are currently no Rocket League arenas running.\n"));
		assertTrue(run("show A").contains("location world 100.0 64.0 100.0"));
	}
}
