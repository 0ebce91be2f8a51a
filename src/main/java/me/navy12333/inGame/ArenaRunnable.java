/*
 * Runnable that calls tick on every active arena each time it runs. If the active list changes
 * during the loop, the remaining arenas are skipped for that run.
 */
package me.navy12333.inGame;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

import me.navy12333.RlMain.Main;

public class ArenaRunnable implements Runnable {

	@Override
	public void run() {
		if(!Main.plugin.AH.getActiveArenas().isEmpty()){
			try{
				if(!Main.plugin.AH.getActiveArenas().isEmpty()){
					ArrayList<Arena> arenas = Main.plugin.AH.getActiveArenas();
					for(Arena arena : arenas){
						arena.tick();
					}
				}
			}catch(ConcurrentModificationException e)
			{
				return;
			}
		}
	}

}
