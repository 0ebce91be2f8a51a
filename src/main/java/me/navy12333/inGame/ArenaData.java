/*
 * Holds in memory the player bans, each UUID mapped to an integer length, and the players who were
 * offline when Arena.playerLeave ran. Every put and remove method returns true.
 */
package me.navy12333.inGame;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

public class ArenaData {
	
	HashMap<UUID, Integer> BannedPlayers = new HashMap<UUID, Integer>();
	ArrayList<UUID> PlayerEarlyQuit = new ArrayList<UUID>();
	
	public boolean putAllBannedPlayers(HashMap<UUID, Integer> newL){
		BannedPlayers.putAll(newL);
		return true;
	}
	
	public HashMap<UUID, Integer> getBannedPlayers(){
		return BannedPlayers;
	}
	
	public ArrayList<UUID> getPlayerEarlyQuit(){
		return PlayerEarlyQuit;
	}
	
	public boolean putBannedPlayers(UUID id, Integer length){
		BannedPlayers.put(id, length);
		return true;
	}
	
	/**
	 * Duplicates are kept: a UUID added twice needs two removePlayerEarlyQuit calls, since
	 * ArrayList.remove drops one occurrence.
	 */
	public boolean putPlayerEarlyQuit(UUID id){
		PlayerEarlyQuit.add(id);
		return true;
	}
	
	public boolean removeBannedPlayers(UUID id){
		BannedPlayers.remove(id);
		return true;
	}
	
	public boolean removePlayerEarlyQuit(UUID id){
		PlayerEarlyQuit.remove(id);
		return true;
	}
	
	public void clearBannedPlayers(){
		BannedPlayers.clear();
	}
	
}
