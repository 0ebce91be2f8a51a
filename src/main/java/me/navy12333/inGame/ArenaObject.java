/*
 * Holds the state shared by every arena: queued player UUIDs, their teams and goals, both scores,
 * the remaining time and the stage, which starts at OPEN. Subclasses supply tick.
 */
package me.navy12333.inGame;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

public abstract class ArenaObject {
	/**
	 * Because this is a list, the same UUID can be added twice; getPlayers returns it directly, so
	 * callers change the live list.
	 */
	protected ArrayList<UUID> players = new ArrayList<UUID>();
	protected HashMap<UUID, Teams> teams = new HashMap<UUID, Teams>();
	protected HashMap<UUID, Integer> playerGoals = new HashMap<UUID, Integer>();
	protected int teamOneScore;
	protected int teamTwoScore;
	protected int timeLeft;
	protected Stage stage = Stage.OPEN;
	protected String arenaName;
	public abstract void tick();
	public String getArenaName() {
		return arenaName;
	}
	public void setTeam(UUID id, Teams team) {
		teams.put(id, team);
	}
	public ArrayList<UUID> getPlayers() {
		return players;
	}
	public void addPlayer(UUID id) {
		players.add(id);
	}
	/**
	 * Passing this arena's own players list empties it, since the list is cleared before the copy.
	 */
	public void setPlayers(ArrayList<UUID> newPlayers) {
		players.clear();
		players.addAll(newPlayers);
	}
	public int getTimeLeft() {
		return timeLeft;
	}
	public Stage getStage() {
		return stage;
	}
	public int getTeamOneScore() {
		return teamOneScore;
	}
	public int getTeamTwoScore() {
		return teamTwoScore;
	}
}
