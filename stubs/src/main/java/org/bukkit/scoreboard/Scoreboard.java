// Part of the Minecraft server stand-in (stubs/), not the real server API.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.List;

public class Scoreboard {

	private final List<Objective> objectives = new ArrayList<>();

	/**
	 * Both arguments are ignored; Bukkit rejects an already registered name with
	 * IllegalArgumentException.
	 */
	public Objective registerNewObjective(String name, String criteria) {
		Objective objective = new Objective();
		objectives.add(objective);
		return objective;
	}

	public void clearSlot(DisplaySlot slot) {
		Objective shown = getObjective(slot);
		if (shown != null) {
			shown.setDisplaySlot(null);
		}
	}

	public Objective getObjective(DisplaySlot slot) {
		for (Objective objective : objectives) {
			if (objective.getDisplaySlot() == slot && slot != null) {
				return objective;
			}
		}
		return null;
	}
}
