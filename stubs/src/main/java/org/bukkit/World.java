// Part of the Minecraft server stand-in (stubs/), not the real server API.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftArmorStand;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftSlime;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Slime;

/**
 * One world: its entities (removed ones stay listed as dead) and the signs the console placed.
 */
public class World {

	private final String name;
	private final List<CraftEntity> entities = new ArrayList<>();
	private final Map<String, String[]> signs = new HashMap<>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * Hands out the backing list itself, while Bukkit returns a new list.
	 */
	public List<CraftEntity> getEntities() {
		return entities;
	}

	/**
	 * Any type other than Slime becomes an armor stand, unlike Bukkit, which spawns the class
	 * asked for.
	 */
	public <T extends Entity> T spawn(Location loc, Class<T> type) {
		CraftEntity entity = type == Slime.class ? new CraftSlime(this, loc) : new CraftArmorStand(this, loc);
		entities.add(entity);
		return type.cast(entity);
	}

	public List<Entity> getNearbyEntities(Location loc, double dx, double dy, double dz) {
		List<Entity> near = new ArrayList<>();
		for (CraftEntity entity : entities) {
			Location at = entity.getLocation();
			if (!entity.isDead() && Math.abs(at.getX() - loc.getX()) <= dx && Math.abs(at.getY() - loc.getY()) <= dy
					&& Math.abs(at.getZ() - loc.getZ()) <= dz) {
				near.add(entity);
			}
		}
		return near;
	}

	public Block getBlockAt(int x, int y, int z) {
		return new Block(this, x, y, z, signs.get(x + "," + y + "," + z));
	}

	public void setSign(int x, int y, int z, String[] lines) {
		signs.put(x + "," + y + "," + z, lines);
	}

	public boolean loadChunk(Chunk chunk) {
		return true;
	}

	public boolean unloadChunk(Chunk chunk) {
		return true;
	}

	/**
	 * Nothing is drawn: the renderer is not rebuilt.
	 */
	public void playEffect(Location loc, Effect effect, int data, int radius) {
	}

	/**
	 * Shows nothing either.
	 */
	public void spawnParticle(Particle particle, Location loc, int count) {
	}
}
