// Part of the Minecraft server stand-in (stubs/), not the real server API.
package org.bukkit;

public enum Material {
	AIR, STICK, CLAY_BRICK, SLIME_BALL, GOLD_INGOT, GOLD_BLOCK, WOOL, SIGN_POST, WALL_SIGN;
}
