/*
 * Follows a match from queueing to its end: join and leave commands, the waiting board, team
 * assignment by queue order, the countdown, goals, the clock, booster fuel and the final results.
 * Most tests start from SETUP, whose arena "pitch" has its red goal at x 20..22 and blue goal at x
 * -22..-20, or from startMatch, which also queues A (an op), B, C and D and runs the 201 ticks
 * until play begins.
 */
package me.navy12333.RlMain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MatchTest extends ServerHarness {

	@Test
	public void joinByCommandQueuesOrRefuses() {
		run(SETUP);
		// Queueing sends no message, and the arena name matches whatever its case.
		assertEquals("", run("join A", "A /rkl join Pitch"));
		assertTrue(run("A /rkl active arenas").endsWith("[A] PITCH - OPEN\n"));
		assertEquals("[A] Sorry, but you cannot play in 2 arenas at once!\n", run("A /rkl join pitch"));
		assertEquals("[E] Sorry, but that arena does not exist!\n", run("join E", "E /rkl join nope"));
		// A join without an arena name is refused.
		assertEquals("[E] Sorry, but there aren't enough arguements here!\n", run("E /rkl join"));
		run("join B", "B /rkl join pitch", "join C", "C /rkl join pitch", "join D", "D /rkl join pitch", "tick 201");
		// Once the match runs, new joins are refused.
		assertEquals("[E] Sorry, but the match in this arena is already running.\n", run("E /rkl join pitch"));
	}

	@Test
	public void leaveSendsThePlayerToTheHub() {
		run(SETUP);
		assertEquals("[A] You have left the arena + pitch\n", run("join A", "A /rkl join pitch", "A /rkl leave"));
		assertTrue(run("show A").contains("location world 100.0 64.0 100.0"));
		assertEquals("[A] You aren't currently in an arena.\n", run("A /rkl leave"));
	}

	@Test
	public void waitingBoardShowsTheArenaAndPlayersNeeded() {
		run(SETUP);
		// The board updates on a tick, so the tick comes before the show.
		String show = run("join A", "A /rkl join pitch", "join B", "B /rkl join pitch", "tick 1", "show B");
		assertTrue(show.contains("[show] B sidebar MC Rocket League\n"));
		assertTrue(show.contains("[show] B sidebar 10: PITCH\n"));
		// Four players are needed and two are queued: 4 - 2 = 2; after C joins, 4 - 3 = 1.
		assertTrue(show.contains("[show] B sidebar 8: 2 players needed\n"));
		assertTrue(run("join C", "C /rkl join pitch", "tick 1", "show A").contains("[show] A sidebar 8: 1 players needed\n"));
	}

	@Test
	public void matchStartsOnceEnoughPlayersAreQueuedWithTeamsByQueueOrder() {
		run(SETUP);
		String out = run("join A", "A /rkl join pitch", "tick 1", "join B", "B /rkl join pitch", "tick 1", "join C",
				"C /rkl join pitch", "tick 1");
		assertFalse(out.contains("about to begin"));
		out = run("join D", "D /rkl join pitch", "tick 2");
		assertTrue(out.contains("[A] The 2v2 match in PITCH is about to begin!\n"));
		assertTrue(out.contains("[D] The 2v2 match in PITCH is about to begin!\n"));
		// Teams follow queue order: the first and third joiners, A and C, are red and go to the
		// red spawn with its yaw 270.
		for (String red : new String[] { "A", "C" }) {
			String show = run("show " + red);
			assertTrue(show.contains("location world -5.0 64.0 0.0 yaw 270.0"));
			assertTrue(show.contains("helmet WOOL:14 x1") && show.contains("title RED / This is the team you're on"));
			// Each player starts with the Boost item in slot 1 and 40 fuel.
			assertTrue(show.contains("slot 1 SLIME_BALL x1 \"Boost\"") && show.contains("actionbar Booster Fuel: 40.0"));
		}
		for (String blue : new String[] { "B", "D" }) {
			String show = run("show " + blue);
			assertTrue(show.contains("location world 5.0 64.0 0.0 yaw 90.0"));
			assertTrue(show.contains("helmet WOOL:3 x1") && show.contains("title BLUE / This is the team you're on"));
		}
		assertFalse(run("tick 198").contains("has begun"));
		// Play begins on the 201st tick after D joined: 2 + 198 + 1.
		assertTrue(run("tick 1").contains("[B] The match in pitch has begun!\n"));
		String entities = run("entities");
		// The booster stands at the booster spawn from SETUP, and the ball at the ball spawn
		// recorded when the arena was created at 0 64 0.
		assertTrue(entities.contains("ArmorStand at world 0.0 64.0 10.0") && entities.contains("helmet GOLD_BLOCK"));
		assertTrue(entities.contains("Slime at world 0.0 64.0 0.0"));
		String show = run("show C");
		assertTrue(show.contains("walk 0.3 flight true"));
		assertTrue(show.contains("sidebar 13: Time Left: 300") && show.contains("sidebar 10: Red 0 - Blue 0"));
	}

	@Test
	public void matchEndsWhenTheClockRunsOutWithWinsAndLosses() {
		startMatch();
		assertTrue(run("tick 20", "show A").contains("Time Left: 299"));
		// B stands just east of the ball facing -x, so the ball goes into the goal at x -22..-20,
		// which counts for red.
		run("tp B 0.8 64 0 90 0", "tick 1");
		// 6400 ticks cover the 300 seconds of play plus the 10 added for the goal.
		String out = run("tick 6400");
		assertTrue(out.contains("[A] The match is over! Red 1 - Blue 0\n[A] --------------------\n[A] VICTORY! Your team won the match.\n"));
		assertTrue(out.contains("[console] say A won a rocket league match\n"));
		assertTrue(out.contains("[console] say C won a rocket league match\n"));
		assertTrue(out.contains("[B] DEFEAT! Your team lost the match.\n"));
		// Only winners get the console command; B lost, so no line names B.
		assertFalse(out.contains("[console] say B"));
		String show = run("show D");
		assertTrue(show.contains("location world 100.0 64.0 100.0") && show.contains("walk 0.2 flight false"));
		// The board and the team helmet are both removed at the end.
		assertFalse(show.contains("sidebar") || show.contains("helmet"));
		assertTrue(run("A /rkl active arenas").endsWith("There are currently no Rocket League arenas running.\n"));
	}

	@Test
	public void goalInEachGoalScoresForTheOtherSide() {
		startMatch();
		// A faces +x from just west of the ball, sending it into the red goal, which scores for
		// blue.
		String out = run("tp A -0.8 64 0 270 0", "tick 12");
		assertTrue(out.contains("[A] GOAL! The Blue Team has scored!\n[A] 10 seconds of celebration have been added to the clock.\n"));
		assertTrue(out.contains("[D] GOAL! The Blue Team has scored!\n"));
		String show = run("show A");
		// The goal adds 10 seconds: 300 + 10 = 310, with less than a second of play gone.
		assertTrue(show.contains("Red 0 - Blue 1") && show.contains("Time Left: 310"));
		run("tick 200");
		assertTrue(run("show A").contains("location world -5.0 64.0 0.0"));
		// Two hundred ticks later the players are back at their spawns and the ball is reset to
		// the centre, not moving.
		assertTrue(run("entities").contains("Slime at world 0.0 64.0 0.0 yaw 0.0 pitch 0.0 velocity 0.0 0.0 0.0\n"));
		assertTrue(run("tp B 0.8 64 0 90 0", "tick 12").contains("[C] GOAL! The Red Team has scored!\n"));
		assertTrue(run("show C").contains("Red 1 - Blue 1"));
		// At 1-1 when the clock runs out, every player gets the draw message.
		out = run("tick 7000");
		for (String player : new String[] { "A", "B", "C", "D" }) {
			assertTrue(out.contains("[" + player + "] DRAW! The match ended in a draw.\n"));
		}
	}

	@Test
	public void boostersAddFuelUpToOneHundredAndBoostingSpendsIt() {
		assertEquals("[Steve] One booster has been spawned at your location.\n", run("join Steve op", "Steve /rkl spawnboost"));
		assertTrue(run("tick 1", "entities").contains("ArmorStand at world 0.5 65.0 0.5 yaw 5.0"));
		run("quit Steve");
		startMatch();
		for (String fuel : new String[] { "65.0", "90.0", "100.0" }) {
			// The 220 ticks give the booster time to reappear before each pickup.
			assertTrue(run("tick 220", "entities").matches("(?s).*ArmorStand at world 0.0 64.0 10.0 [^\n]* name Boost helmet GOLD_BLOCK.*"));
			// Each pickup adds 25 and caps the total at 100: 40 gives 65, then 90, then 115 held
			// to 100.
			assertTrue(run("tp A 0 64 10", "tick 1", "show A").contains("actionbar Booster Fuel: " + fuel));
			// Moving away means the next visit counts as a new pickup.
			run("tp A 0 64 20");
		}
		String show = run("slot A 1", "tick 5", "show A");
		// The bar shows the fuel as each tick began: 100, less one for each of the first four ticks.
		assertTrue(show.contains("actionbar Booster Fuel: 96.0"));
		assertTrue(show.contains("velocity 1.3 "));
	}

	@Test
	public void usedBoostersGiveNoMoreFuelAndOtherItemsKeepIt() {
		run("join Steve op", "Steve /rkl spawnboost", "quit Steve");
		// After SETUP Steve still holds the booster-spawn tool in slot 6, so this click adds a
		// second booster spawn at 0 64 -10.
		startMatch("tp Steve 0 64 -10", "click Steve left");
		// A and C take the arena boosters and D the free one; going back to each gives nothing.
		run("tp A 0 64 10", "tick 1", "tp C 0 64 -10", "tp D 0.5 65 0.5", "tick 1", "tp A 0 64 20", "tp D 3 65 3",
				"tick 1", "tp A 0 64 10", "tp D 0.5 65 0.5", "tick 2");
		// Both hold 65, which is 40 + 25 from a single pickup, despite going back.
		assertTrue(run("show A").contains("actionbar Booster Fuel: 65.0"));
		assertTrue(run("show D").contains("actionbar Booster Fuel: 65.0"));
		// A setup tool in hand keeps the fuel for the Boost item.
		run("A /rkl arena setGoalRegions pitch", "tick 1", "slot A 1", "tick 1");
		assertTrue(run("show A").contains("velocity 1.3 "));
	}
}
