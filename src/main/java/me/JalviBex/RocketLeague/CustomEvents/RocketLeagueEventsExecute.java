/*
 * Forwards each event to the arena stored in it, so every event must carry a non-null arena.
 */
package me.JalviBex.RocketLeague.CustomEvents;

public class RocketLeagueEventsExecute implements RocketLeagueListener
{
	@Override
	public void goalScoredReceived(EventGoalScored event)
	{
		event.getArena().goalScored(event);
	}

	@Override
	public void startMatchReceived(EventStartMatch event) {
		event.getArena().startMatch();	
	}

	@Override
	public void endMatchReceived(EventEndMatch event) {
		event.getArena().endMatch();	
	}
	
}
