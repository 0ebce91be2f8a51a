// Part of the Minecraft server stand-in (stubs/), not the real server.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import java.util.List;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.util.Vector;

/**
 * An entity of the stand-in world. There is no gravity or collision: a tick only moves it by its
 * velocity, so the flags for those are taken and not used.
 */
public class CraftEntity implements Entity {

	private final UUID id;
	private final World world;
	private Location location;
	private Vector velocity = new Vector();
	private boolean dead;
	private String customName;

	public CraftEntity(World world, Location location, UUID id) {
		this.world = world;
		this.location = location.clone();
		this.id = id;
	}

	@Override
	public UUID getUniqueId() {
		return id;
	}

	@Override
	public Location getLocation() {
		return location.clone();
	}

	@Override
	public World getWorld() {
		return world;
	}

	@Override
	public boolean teleport(Location to) {
		location = to.clone();
		return true;
	}

	@Override
	public Vector getVelocity() {
		return new Vector(velocity.getX(), velocity.getY(), velocity.getZ());
	}

	@Override
	public void setVelocity(Vector v) {
		velocity = new Vector(v.getX(), v.getY(), v.getZ());
	}

	@Override
	public void remove() {
		dead = true;
	}

	@Override
	public boolean isDead() {
		return dead;
	}

	@Override
	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> near = world.getNearbyEntities(location, x, y, z);
		near.remove(this);
		return near;
	}

	@Override
	public void setGravity(boolean gravity) {
	}

	@Override
	public void setSilent(boolean silent) {
	}

	@Override
	public void setInvulnerable(boolean invulnerable) {
	}

	@Override
	public void setCustomName(String name) {
		customName = name;
	}

	@Override
	public void setCustomNameVisible(boolean visible) {
	}

	@Override
	public void setFallDistance(float distance) {
	}

	/**
	 * Moves the entity by its velocity, once a tick.
	 */
	public void move() {
		location.add(velocity.getX(), velocity.getY(), velocity.getZ());
	}

	@Override
	public String toString() {
		return getClass().getSimpleName().replace("Craft", "") + " at " + location + " velocity " + velocity
				+ (customName == null ? "" : " name " + ChatColor.stripColor(customName)) + (dead ? " dead" : "");
	}
}
