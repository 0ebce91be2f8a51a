// Part of the Minecraft server stand-in (stubs/), not the real server API.
package org.bukkit.scoreboard;

public enum DisplaySlot {
	SIDEBAR;
}
