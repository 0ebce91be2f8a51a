// Part of the Minecraft server stand-in (stubs/), not the real server API.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public interface ArmorStand extends Entity {

	void setHelmet(ItemStack item);

	void setVisible(boolean visible);

	void setSmall(boolean small);
}
