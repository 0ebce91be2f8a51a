// Part of the Minecraft server stand-in (stubs/), not the real server.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Slime;

/**
 * Size, AI and item pick-up do nothing without a game engine; damage is not simulated.
 */
public class CraftSlime extends CraftEntity implements Slime {

	public CraftSlime(World world, Location location) {
		super(world, location, UUID.randomUUID());
	}

	@Override
	public void setSize(int size) {
	}

	@Override
	public void setCanPickupItems(boolean pickup) {
	}

	@Override
	public void damage(double amount) {
	}

	@Override
	public void setAI(boolean ai) {
	}
}
