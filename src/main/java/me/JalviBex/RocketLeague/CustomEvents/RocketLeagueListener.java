/*
 * Receives the three game events; Ball keeps a list of these and calls goalScoredReceived on each.
 */
package me.JalviBex.RocketLeague.CustomEvents;

public interface RocketLeagueListener
{
	public abstract void goalScoredReceived(EventGoalScored event);

	public abstract void startMatchReceived(EventStartMatch event);

	public abstract void endMatchReceived(EventEndMatch event);
	
}
