// Part of the Minecraft server stand-in (stubs/), not the real server API.
package org.bukkit.entity;

public interface Slime extends Entity {

	void setSize(int size);

	void setCanPickupItems(boolean pickup);

	void damage(double amount);

	void setAI(boolean ai);
}
