package me.JalviBex.RocketLeague.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

public class InGameScoreboardUtil {

	/**
	 * Builds a fresh sidebar on each call and replaces the player's scoreboard with it. Offline
	 * players are skipped and keep their scoreboard.
	 */
	public InGameScoreboardUtil(Player player, int teamOne, int teamTwo, int timeLeft) {
		//Check if player is online
		if(player.isOnline()) {
			//Setting food level to max
			player.setFoodLevel(20);
			
			//Creating scoreboard
			Scoreboard stats = Bukkit.getServer().getScoreboardManager().getNewScoreboard();
			//Registering Scoreboard
			Objective objective = stats.registerNewObjective("PWins", "PLoses");
			//Adding it to the sidebar of the screen
			objective.setDisplaySlot(DisplaySlot.SIDEBAR);
			//Setting title
			objective.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&b&l&nMC Rocket League"));
			//Creating the spaces for the Scoreboard
			//Adding a space
			Score space1 = objective.getScore(" ");
			// Scores only set the line order, with the highest at the top. The blank lines use one
			// and two spaces so each entry name stays distinct.
			space1.setScore(14);
			//Adding message and time left
			Score timeLine = objective.getScore(ChatColor.translateAlternateColorCodes('&', "&6Time Left: " + timeLeft));
			timeLine.setScore(13);
			//Adding a space
			Score space2 = objective.getScore("  ");
			space2.setScore(12);
			//Adding score header
			Score scoreHeader = objective.getScore(ChatColor.translateAlternateColorCodes('&', "&bScore:"));
			scoreHeader.setScore(11);
			//Adding team scores
			Score scoreLine = objective.getScore(ChatColor.translateAlternateColorCodes('&', "&cRed " + teamOne + " &7- &bBlue " + teamTwo));
			// teamOne is always shown as Red and teamTwo as Blue.
			scoreLine.setScore(10);
			
			//Setting scoreboard to players scoreboard
			player.setScoreboard(stats);
		}
	}

}
