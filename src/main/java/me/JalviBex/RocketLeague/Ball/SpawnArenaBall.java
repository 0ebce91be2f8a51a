/*
 * Spawns an arena ball, which is mapped to its arena and checks goals.
 */
package me.JalviBex.RocketLeague.Ball;

import me.navy12333.inGame.Arena;

import org.bukkit.Location;
import org.bukkit.World;

public class SpawnArenaBall {
	
	public SpawnArenaBall(World world, Location loc, BallHandler handler, Arena arena){
		new Ball().spawn(world, loc, handler, arena);
        
	}
	
}
