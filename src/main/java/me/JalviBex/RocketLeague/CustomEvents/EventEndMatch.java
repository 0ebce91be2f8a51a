/*
 * Carries the arena whose match ends; the constructor sets the type END_MATCH, and
 * RocketLeagueEventsExecute hands it to that arena's endMatch.
 */
package me.JalviBex.RocketLeague.CustomEvents;

import me.navy12333.inGame.Arena;

public class EventEndMatch
{
	private CustomEvents eventType;
    private Arena arena;

    public EventEndMatch(Arena arena)
    {
    	eventType = CustomEvents.END_MATCH;
        setArena(arena);
    }

	public CustomEvents getEventType() {
		return eventType;
	}

	public void setEventType(CustomEvents eventType) {
		this.eventType = eventType;
	}

	public Arena getArena() {
		return arena;
	}

	public void setArena(Arena arena) {
		this.arena = arena;
	}
    
}
