/*
 * Holds the shared ball registry: a list the ball task ticks, and two maps linking each arena ball
 * and its arena in both directions.
 */
package me.JalviBex.RocketLeague.Ball;

import java.util.ArrayList;
import java.util.HashMap;

import me.navy12333.inGame.Arena;

public class BallHandler {
	ArrayList<Ball> activeBalls = new ArrayList<Ball>();
	HashMap<Ball, Arena> BallsinArenas = new HashMap<Ball, Arena>();
	HashMap<Arena, Ball> ArenasBalls = new HashMap<Arena, Ball>();
	
	public BallHandler() {
		
	}
	
	/**
	 * Only the entities go; each ball stays registered until its next tick sees the dead slime and
	 * unregisters it.
	 */
	public void removeAllBalls() {
		for (Ball ball : activeBalls) {
			ball.slime.remove();
		}
	}
	
	public HashMap<Ball, Arena> getBallsinArenas() {
		return BallsinArenas;
	}
	
	public void putBallsinArenas(Ball ball, Arena arena) {
		BallsinArenas.put(ball, arena);
	}
	
	public void putArenasBalls(Ball ball, Arena arena) {
		ArenasBalls.put(arena, ball);
	}
	
	public void removeArenaBall(Ball ball, Arena arena) {
		activeBalls.remove(ball);
		BallsinArenas.remove(ball);
		ArenasBalls.remove(arena);
	}
	
	/**
	 * Leaves the arena-to-ball map untouched, so getBallViaArena can still return this ball.
	 */
	public void removeBall(Ball ball) {
		activeBalls.remove(ball);
		BallsinArenas.remove(ball);
		return;
	}
	
	public Ball getBallViaArena(Arena arenaName) {
		return ArenasBalls.get(arenaName);
	}
	
	public ArrayList<Ball> getActiveBalls() {
		return activeBalls;
	}
	
}
