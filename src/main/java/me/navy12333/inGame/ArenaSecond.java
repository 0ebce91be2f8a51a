/*
 * Runnable that asks every active arena to check whether its match should end. If the active list
 * changes during the loop, the rest of that run is abandoned.
 */
package me.navy12333.inGame;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

import me.navy12333.RlMain.Main;

public class ArenaSecond implements Runnable {

	@Override
	public void run() {
		if(!Main.plugin.AH.getActiveArenas().isEmpty()){
			try{
				if(!Main.plugin.AH.getActiveArenas().isEmpty()){
					ArrayList<Arena> arenas = Main.plugin.AH.getActiveArenas();
					for(Arena arena : arenas){
						arena.checkMatchForEnd();
					}
				}
			}catch(ConcurrentModificationException e)
			{
				return;
			}
		}
	}
}
