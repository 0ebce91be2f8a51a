/*
 * Lifecycle stages of an arena; queue joining here is refused only in ACTIVE.
 */
package me.navy12333.inGame;

public enum Stage {
	CLOSED,
	OPEN,
	STARTING,
	ACTIVE,
	ENDING;
}
