package me.JalviBex.RocketLeague.Ball;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

import me.navy12333.RlMain.Main;

/**
 * Ticks every active ball once per run.
 */
public class BallRunnable implements Runnable {

	@Override
	public void run() {
		if (Main.plugin.BAH.getActiveBalls().isEmpty()) {
			return;
		}
		
		try {
			if (Main.plugin.BAH.getActiveBalls().isEmpty()) {
				return;
			}
			ArrayList<Ball> balls = Main.plugin.BAH.getActiveBalls();
			// A tick can remove its ball from this list, which makes the iterator throw on the
			// next step.
			for (Ball ball : balls) {
				ball.tick();
			}
		} catch (ConcurrentModificationException e) {
			// a ball was removed while ticking; skip the rest of this tick
		}
	}
	
}
