/*
 * Removes a ball's entity and its handler entries except the arena-to-ball mapping.
 */
package me.JalviBex.RocketLeague.Ball;

public class RemoveBall {
	
	public RemoveBall(Ball ball, BallHandler handler){
	    ball.slime.remove();
	    handler.removeBall(ball);
	}
}
