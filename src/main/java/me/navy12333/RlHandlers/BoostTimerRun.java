/*
 * Runnable that advances boost respawn timers through BoostHandler.BoostTimer.
 */
package me.navy12333.RlHandlers;

import me.navy12333.RlMain.Main;

public class BoostTimerRun implements Runnable {
	
	BoostHandler BH = Main.plugin.BH;
	
	@Override
	public void run() {
		BH.BoostTimer();
	}
}
