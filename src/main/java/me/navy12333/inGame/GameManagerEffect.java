/*
 * Runnable that advances ban timers by one step per run, through its own GameManager.
 */
package me.navy12333.inGame;

public class GameManagerEffect implements Runnable {

	GameManager GM = new GameManager();
	@Override
	public void run() {
		GM.BannedPlayersTimer();
	}

}
