// Part of the Minecraft server stand-in (stubs/), not the real server.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.ArmorStand;
import org.bukkit.inventory.ItemStack;

public class CraftArmorStand extends CraftEntity implements ArmorStand {

	private ItemStack helmet;

	public CraftArmorStand(World world, Location location) {
		super(world, location, UUID.randomUUID());
	}

	@Override
	public void setHelmet(ItemStack item) {
		helmet = item;
	}

	/**
	 * Both the visibility and the small flag are ignored here, while the real stand keeps them.
	 */
	@Override
	public void setVisible(boolean visible) {
	}

	@Override
	public void setSmall(boolean small) {
	}

	@Override
	public String toString() {
		return super.toString() + " helmet " + helmet;
	}
}
