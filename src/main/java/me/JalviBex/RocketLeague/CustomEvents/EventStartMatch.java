/*
 * Carries the arena whose match starts; the constructor sets the type START_MATCH, and
 * RocketLeagueEventsExecute hands it to that arena's startMatch.
 */
package me.JalviBex.RocketLeague.CustomEvents;

import me.navy12333.inGame.Arena;

public class EventStartMatch
{
	private CustomEvents eventType;
	private Arena arena;

	public EventStartMatch(Arena arena)
	{
		this.eventType = CustomEvents.START_MATCH;
		this.arena = arena;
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
	
}
