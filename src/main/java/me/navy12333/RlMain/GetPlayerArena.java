/*
 * Finds the first active arena whose roster contains the given UUID. Returns null when none does
 * or when ArenaHandler reports no active list.
 */
package me.navy12333.RlMain;

import java.util.ArrayList;
import java.util.UUID;

import me.navy12333.inGame.Arena;
import me.navy12333.inGame.ArenaHandler;

public class GetPlayerArena {

	public Arena execute(UUID player) {

		ArenaHandler ArH = Main.plugin.AH;
		
		if(ArH.getActiveArenas() != null){
			
			// Searches a copy of the active list.
			ArrayList<Arena> arenas = new ArrayList<>();
			arenas.addAll(ArH.getActiveArenas());
			
			for(Arena arena : arenas){
				
				if(arena.getPlayers() != null){
					ArrayList<UUID> players = arena.getPlayers();
					
					if(players.contains(player)){
						return arena;
					}
					
				}
				
			}
			
			
			
		}
		else
			return null;
		return null;
	}
}
