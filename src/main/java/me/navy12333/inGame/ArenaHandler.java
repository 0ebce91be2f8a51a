/*
 * Keeps a registry of arenas, both in a list and in a map by name. Arena adds itself to both when
 * constructed and removes itself from both in endMatch. forceEndAllArenas warns the players of
 * each arena that still has players, then sends an end event straight to that arena's listeners.
 */
package me.navy12333.inGame;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.UUID;

import me.JalviBex.RocketLeague.CustomEvents.EventEndMatch;
import me.JalviBex.RocketLeague.CustomEvents.RocketLeagueListener;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class ArenaHandler {
	ArrayList<Arena> activeArenas = new ArrayList<Arena>();
	HashMap<String, Arena> stringArenas = new HashMap<String, Arena>();
	
	public void forceEndAllArenas() {
		if(!activeArenas.isEmpty()) {
			// The loop runs over a copy, so arenas leaving activeArenas during the loop, as
			// Arena.endMatch does, don't disturb the iteration.
			ArrayList<Arena> arenas = new ArrayList<Arena>();
			arenas.addAll(getActiveArenas());
			for(Arena arena : arenas) {
				// Arenas with no players get no warning and no end event.
				if(!arena.getPlayers().isEmpty()) {
					ArrayList<UUID> players = arena.getPlayers();
					for(UUID id : players) {
						if(Bukkit.getPlayer(id)!=null){
							Player player = Bukkit.getPlayer(id);
							if(player.isOnline()) {
								player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4SERVER RESTART - arena is being forced to end."));
								player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4SERVER RESTART - The current score will be used."));
							}
						}
					}
					// This is the same dispatch as Arena's private fireEndMatchEvent, but it does
					// not take the arena's lock.
					EventEndMatch endMatch = new EventEndMatch(arena);
					Iterator<RocketLeagueListener> listIt = arena.getListener().iterator();

					while (listIt.hasNext()) {
						listIt.next().endMatchReceived(endMatch);
					}
				}
			}
		}
	}
	public void addArena(Arena arena) {
		activeArenas.add(arena);
	}
	public void removeArena(Arena arena) {
		activeArenas.remove(arena);
	}
	public void putArena(String name, Arena arena) {
		stringArenas.put(name, arena);
	}
	public void removeArena(String name) {
		stringArenas.remove(name);
	}
	public HashMap<String, Arena> getArenas() {
		return stringArenas;
	}
	public ArrayList<Arena> getActiveArenas() {
		return activeArenas;
	}
}
