// Part of the Minecraft server stand-in (stubs/), not the real server API.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

public class Objective {

	private DisplaySlot slot;
	private String displayName = "";
	private final Map<String, Score> scores = new LinkedHashMap<>();

	public DisplaySlot getDisplaySlot() {
		return slot;
	}

	public void setDisplaySlot(DisplaySlot displaySlot) {
		slot = displaySlot;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public Score getScore(String entry) {
		if (!scores.containsKey(entry)) {
			// Asking adds the entry at 0; Bukkit adds it only on setScore.
			scores.put(entry, new Score());
		}
		return scores.get(entry);
	}

	public Map<String, Score> getScores() {
		return scores;
	}
}
