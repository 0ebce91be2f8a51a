/*
 * Reports whether a player's UUID is listed in any active arena held by the plugin's ArenaHandler,
 * and returns false when there are no active arenas.
 */
package me.navy12333.RlMain;

import java.util.ArrayList;
import java.util.UUID;

import me.navy12333.inGame.Arena;
import me.navy12333.inGame.ArenaHandler;

public class CheckPlayerInArena {

	public boolean execute(UUID player) {
		ArenaHandler ArH = Main.plugin.AH;
		if (ArH.getActiveArenas() != null) {
			ArrayList<Arena> arenas = new ArrayList<>();
			// The loop runs over a copy of the active-arena list rather than over the list itself.
			arenas.addAll(ArH.getActiveArenas());
			for (Arena arena : arenas) {
				if(arena.getPlayers() != null) {
					ArrayList<UUID> players = arena.getPlayers();
					if(players.contains(player)) {
						return true;
					}
				}
			}
			return false;
		} else {
			return false;
		}
	}
	
}
