/*
 * Team identifiers; setTeam here only ever assigns TEAM_ONE and TEAM_TWO.
 */
package me.navy12333.inGame;

public enum Teams {

	TEAM_ONE,
	TEAM_TWO,
	TEAM_THREE;
}
