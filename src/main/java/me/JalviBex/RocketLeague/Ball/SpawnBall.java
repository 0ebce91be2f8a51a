/*
 * Spawns a free ball: it gets physics and kicks but never checks goals.
 */
package me.JalviBex.RocketLeague.Ball;

import org.bukkit.Location;
import org.bukkit.World;

public class SpawnBall {
		
	public SpawnBall(World world, Location loc, BallHandler handler){
		new Ball().spawn(world, loc, handler, null);
        
	}
	
}
