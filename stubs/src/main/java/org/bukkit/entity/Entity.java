// Part of the Minecraft server stand-in (stubs/), not the real server API.
package org.bukkit.entity;

import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

/**
 * Unlike Bukkit's Entity, this interface extends nothing, so entities here carry no metadata.
 */
public interface Entity {

	UUID getUniqueId();

	Location getLocation();

	World getWorld();

	boolean teleport(Location location);

	Vector getVelocity();

	void setVelocity(Vector velocity);

	void remove();

	boolean isDead();

	List<Entity> getNearbyEntities(double x, double y, double z);

	void setGravity(boolean gravity);

	void setSilent(boolean silent);

	void setInvulnerable(boolean invulnerable);

	void setCustomName(String name);

	void setCustomNameVisible(boolean visible);

	void setFallDistance(float distance);
}
