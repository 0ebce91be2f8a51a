/*
 * Runnable that calls tick on every ball in BallHandler's ball-to-arena map. A
 * ConcurrentModificationException thrown while the map changes ends that pass early, so any balls
 * not yet reached wait for the next run.
 */
package me.navy12333.RlHandlers;

import java.util.ConcurrentModificationException;
import java.util.HashMap;

import me.JalviBex.RocketLeague.Ball.Ball;
import me.JalviBex.RocketLeague.Ball.BallHandler;
import me.navy12333.RlMain.Main;
import me.navy12333.inGame.Arena;

public class BallEffect implements Runnable{
	
	/**
	 * The handler is read from Main.plugin when this object is built, so the plugin field must
	 * already be set.
	 */
	BallHandler handler = Main.plugin.BAH;
	
	@Override
	public void run() {
		
		if(!handler.getBallsinArenas().isEmpty()) {
			try {
				if(!handler.getBallsinArenas().isEmpty()) {
					HashMap<Ball, Arena> balls = handler.getBallsinArenas();
					for(Ball ball : balls.keySet()) {
						ball.tick();
					}
				}
			} catch (ConcurrentModificationException e) {
				// ball map changed during this tick; skip it
			}
		}
	}
}
