/*
 * On each run, calls PlayerBoost.playerBoost and BoostHandler.AnimationBoost through Main's shared
 * handlers.
 */
package me.navy12333.RlMain;

import me.navy12333.RlHandlers.BoostHandler;

public class Rl_PlayEffect implements Runnable {

	private Main plugin;
	BoostHandler BH = Main.plugin.BH;
	public Rl_PlayEffect(Main plugin) 
	{
		this.plugin = plugin;
	}
	@Override
	public void run(){
		this.plugin.PB.playerBoost();
		BH.AnimationBoost();
		}
}
