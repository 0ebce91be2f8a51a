/*
 * Fills placeholders in message text: each method replaces every occurrence of one fixed token
 * with a value and returns a new string, so calls can be chained by passing one result into the
 * next.
 */
package me.JalviBex.RocketLeague.Utils;

public class Placeholders {

	/**
	 * Unlike the other tokens, this one uses braces, so "[player]" is left unchanged.
	 */
	public String player(String message, String playerName) {
		return message.replace("{player}", playerName);
	}
	
	public String amount(String message, int amount) {
		// An amount of 3 turns "[amount] left" into "3 left".
		return message.replace("[amount]", String.valueOf(amount));
	}
	
	public String arenaName(String message, String arenaName) {
		return message.replace("[arenaName]", arenaName);
	}
	
	public String scoringTeam(String message, String scoringTeam) {
		return message.replace("[scoringTeam]", scoringTeam);
	}
	
	public String timeAdded(String message, int timeAdded) {
		return message.replace("[timeAdded]", String.valueOf(timeAdded));
	}
	
	public String teamOneScore(String message, int scored) {
		return message.replace("[teamOneScore]", String.valueOf(scored));
	}
	
	public String teamTwoScore(String message, int scored) {
		return message.replace("[teamTwoScore]", String.valueOf(scored));
	}
	
	public String banSecondsLeft(String message, int timeLeft) {
		return message.replace("[banSecondsLeft]", String.valueOf(timeLeft));
	}
}
