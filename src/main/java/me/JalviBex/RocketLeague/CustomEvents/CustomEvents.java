/*
 * Lists the kinds of game event; each event class stores one as its type.
 */
package me.JalviBex.RocketLeague.CustomEvents;

public enum CustomEvents {

    PLAYER_IN_WAITING_ROOM,
    PLAYER_JOIN_ARENA,
	PLAYER_LEAVE_ARENA,
    START_MATCH,
    GOAL_SCORED,
    END_MATCH;
	
}
