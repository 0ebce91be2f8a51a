// Part of the Minecraft server stand-in (stubs/), not the real server API.
package org.bukkit.scoreboard;

public class Score {

	private int score;

	public int getScore() {
		return score;
	}

	public void setScore(int value) {
		score = value;
	}
}
