/*
 * Removes the ball the handler maps to an arena, loading its chunk around the removal, then clears
 * all three entries if still active; no mapped ball means nothing happens.
 */
package me.JalviBex.RocketLeague.Ball;

import me.navy12333.inGame.Arena;

import org.bukkit.Location;

public class RemoveArenaBall {

	public RemoveArenaBall(Arena arenaName, BallHandler handler){
		if (handler.getBallViaArena(arenaName) == null){
			return;
		}
			
	    Ball ball = handler.getBallViaArena(arenaName);
	    if (!ball.slime.isDead()){
	    	Location loc = ball.slime.getLocation();
	    		loc.getWorld().loadChunk(loc.getChunk());
	    		ball.slime.remove();
	    		loc.getWorld().unloadChunk(loc.getChunk());
	    }
	    if (handler.activeBalls.contains(ball)){
	    	handler.removeArenaBall(ball, arenaName);
	    }
	}
}
