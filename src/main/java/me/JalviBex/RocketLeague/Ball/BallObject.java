/*
 * Base for balls: holds the slime entity, the last applied velocity, the optional arena and the
 * last kicker, and requires subclasses to spawn and tick.
 */
package me.JalviBex.RocketLeague.Ball;

import me.navy12333.inGame.Arena;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.entity.Slime;
import org.bukkit.util.Vector;

public abstract class BallObject {

	protected Slime slime;
	protected Vector vector;
	protected Arena arena;
	protected Player lastKicker;


	public abstract void tick();
	public abstract void spawn(World world, Location loc, BallHandler handler, Arena arena);
	public Slime getSlime() {
		return slime;
	}
	public Arena getArena() {
		return arena;
	}
	public Player getLastKicker() {
		return lastKicker;
	}
	public void setLastKicker(Player lastKicker) {
		this.lastKicker = lastKicker;
	}
	
}
