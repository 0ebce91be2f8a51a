/*
 * Carries a goal: the scoring team, the ball and the ball's arena, typed GOAL_SCORED. Ball builds
 * one on a goal, and RocketLeagueEventsExecute hands it to the arena's goalScored.
 */
package me.JalviBex.RocketLeague.CustomEvents;

import me.JalviBex.RocketLeague.Ball.Ball;
import me.navy12333.inGame.Arena;
import me.navy12333.inGame.Teams;

public class EventGoalScored
{
	private CustomEvents eventType;
	private Arena arena;
	private Teams team;
	private Ball ball;

	public EventGoalScored(Teams team, Ball ball) {
		this.eventType = CustomEvents.GOAL_SCORED;
		// Copied once from the ball, so the ball must be non-null and a later setBall leaves the
		// arena unchanged.
		this.arena = ball.getArena();
		this.team = team;
		this.ball = ball;

	}

	public CustomEvents getEventType() {
		return this.eventType;
	}

	public void setEventType(CustomEvents eventType) {
		this.eventType = eventType;
	}

	public Arena getArena() {
		return this.arena;
	}

	public void setArena(Arena arena) {
		this.arena = arena;
	}
	
	public Teams getScoringTeam() {
		return this.team;
	}

	public void setScoringTeam(Teams team) {
		this.team = team;
	}
	
	public Ball getBall() {
		return this.ball;
	}
	
	public void setBall(Ball ball) {
		this.ball = ball;
	}
	
}
