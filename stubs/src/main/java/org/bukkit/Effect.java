// Part of the Minecraft server stand-in (stubs/), not the real server API.
package org.bukkit;

public enum Effect {
	SMOKE;
}
