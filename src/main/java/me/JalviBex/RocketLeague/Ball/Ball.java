/*
 * Drives one slime entity as a game ball. spawn creates and registers it, and a repeating task
 * calls tick, which adjusts its velocity and then, for an arena ball, tests it against that
 * arena's two goals. A kick replaces the velocity and is kept in the shared vector field, which
 * the next physics pass compares with the entity's actual velocity. A goal removes the entity and
 * notifies the listeners; the next physics pass sees the dead entity and unregisters the ball.
 */
package me.JalviBex.RocketLeague.Ball;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.JalviBex.RocketLeague.CustomEvents.EventGoalScored;
import me.JalviBex.RocketLeague.CustomEvents.RocketLeagueEventsExecute;
import me.JalviBex.RocketLeague.CustomEvents.RocketLeagueListener;
import me.JalviBex.RocketLeague.Utils.BlockFromTwoPointsUtil;
import me.JalviBex.RocketLeague.Utils.LocationFromStringUtil;
import me.navy12333.RlMain.FileManager;
import me.navy12333.inGame.Arena;
import me.navy12333.inGame.GameManager;
import me.navy12333.inGame.Teams;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.entity.Slime;
import org.bukkit.util.Vector;

public class Ball extends BallObject {
	BallHandler handler;
	FileManager FM = FileManager.FM;
	GameManager GM = new GameManager();
	/**
	 * Only arena balls get a listener, added in spawn; free balls never check goals.
	 */
	private List<RocketLeagueListener> listeners = new ArrayList<RocketLeagueListener>();

	@Override
	public void tick() {
		// Physics runs first, so a dead ball is unregistered here and checkForGoal then returns
		// early.
		doPhysics();
		
		if (arena != null){
			checkForGoal();
		}
	}

	@Override
	public void spawn(World world, Location loc, BallHandler handler, Arena arena) {
		this.handler = handler;
		Slime ball = world.spawn(loc, Slime.class);
        ball.setSize(3);
        ball.setCanPickupItems(false);
        ball.damage(0);
        ball.setAI(true);
        ball.setInvulnerable(true);
        ball.setGravity(true);
        ball.setSilent(true);
        // Every ball is ticked, but only arena balls enter the two arena maps that getBallViaArena
        // reads.
        handler.activeBalls.add(this);
        if (arena != null){
        	this.arena = arena;
        	handler.putArenasBalls(this, arena);
        	handler.putBallsinArenas(this, arena);
			RocketLeagueListener events = new RocketLeagueEventsExecute();
			listeners.add(events);
        }
        slime = ball;
	}
	
	public void checkForGoal(){
		if (this.arena == null || slime.isDead()){
			return;
		}
		Slime ball = this.slime;
		
    	Arena arena = this.arena;
    	String arenaName = arena.getArenaName();
    	
    	// Only the first two strings of each goal list are read, as opposite corners, so a list
    	// with fewer than two entries throws.
    	List<String> red = FM.getARData().getStringList("RocketLeague.Arenas." + arenaName + ".redGoalPos");
    	List<String> blue = FM.getARData().getStringList("RocketLeague.Arenas." + arenaName + ".blueGoalPos");
    	
        Location rloc1 = new LocationFromStringUtil().execute(red.get(0), arenaName);
        Location rloc2 = new LocationFromStringUtil().execute(red.get(1), arenaName);
        Location bloc1 = new LocationFromStringUtil().execute(blue.get(0), arenaName);
        Location bloc2 = new LocationFromStringUtil().execute(blue.get(1), arenaName);
        
        List<Block> redGoal = new BlockFromTwoPointsUtil().execute(rloc1, rloc2);
        List<Block> blueGoal = new BlockFromTwoPointsUtil().execute(bloc1, bloc2);
        
        for (Block block : redGoal) {
        	Location bloc = block.getLocation();
        	double distance = bloc.distance(ball.getLocation());
        	// Distance is measured to each block's corner location, so the ball must come within
        	// half a block of one.
        	if (distance <= 0.5){
        		ball.remove();
        		// Touching the red goal scores for TEAM_TWO, the blue goal for TEAM_ONE.
        		fireGoalScoredEvent(Teams.TEAM_TWO);
        		break;
        	}
        }
        
        for (Block block : blueGoal) {
        	Location bloc = block.getLocation();
        	double distance = bloc.distance(ball.getLocation());
        	if (distance <= 0.5){
        		ball.remove();
        		fireGoalScoredEvent(Teams.TEAM_ONE);
        		break;
        	}
        }
	}

	private synchronized void fireGoalScoredEvent(Teams team) {
		EventGoalScored goalScored = new EventGoalScored(team, this);
		Iterator<RocketLeagueListener> listIt = listeners.iterator();
		while (listIt.hasNext()) {
			listIt.next().goalScoredReceived(goalScored);
		}
	}

	public void PlayerCollide(Player player) {
		Vector PDir = player.getLocation().getDirection();
		Vector PVlc = player.getVelocity();
		Slime ball = this.slime;
		
		// Look direction times 2.5 plus the player's velocity: looking along +X while moving at
		// (0.1, 0, 0) gives (2.6, 0, 0).
		Vector kickVector = PDir.multiply(2.5);
		kickVector.add(PVlc);
		ball.setVelocity(kickVector);
		this.vector = kickVector;
		lastKicker = player;
	}
	
	public void doPhysics(){
		Slime ball = this.slime;
		
		if (!ball.isDead()){
			// Bounce off walls and floor, and damp the horizontal speed
			Vector newVector = new Vector();
			if (ball.getVelocity() != null){
				newVector = ball.getVelocity();
			}
			Vector velocity = ball.getVelocity();
			
			// The reference is the velocity this class last set, falling back to the live velocity
			// before any has been set.
			if (this.vector != null){
				velocity = this.vector;
			}

			// A live X of exactly 0 reverses the reference at 90%, so 0.4 becomes -0.36; a drift
			// under 0.15 keeps it at 97.5%, so 0.4 becomes 0.39.
			if (newVector.getX() == 0) {
				newVector.setX(-velocity.getX() * 0.9);
			} else if ((Math.abs(velocity.getX() - newVector.getX())) < 0.15) {
				newVector.setX(velocity.getX() * 0.975);
			}
			
			// Y changes only when the live Y equals this exact value and the reference falls
			// faster than 0.1; then -0.5 becomes 0.4.
			if (newVector.getY() == -0.0784000015258789) {
				if (velocity.getY() < -0.1) 
				newVector.setY(-velocity.getY() * 0.8);
			}			
			
			if (newVector.getZ() == 0) {
				newVector.setZ(-velocity.getZ() * 0.9);
			} else if ((Math.abs(velocity.getZ() - newVector.getZ())) < 0.15) {
				newVector.setZ(velocity.getZ() * 0.975);
			}
			
			this.vector = newVector;
			ball.setVelocity(newVector);
		} else {
			// An arena ball is removed through the arena lookup, which drops the arena's mapping
			// as well, unless the arena already holds a newer ball.
			if (arena != null && handler.getBallViaArena(arena) == this){
				new RemoveArenaBall(arena, handler);
			} else {
				// Removing while the runnable iterates the active list can end that tick through
				// the exception it catches.
				new RemoveBall(this, handler);
			}
		}
	}
	
	public List<RocketLeagueListener> getListeners() {
		return listeners;
	}

	public void setListeners(List<RocketLeagueListener> listeners) {
		this.listeners = listeners;
	}
	
}
