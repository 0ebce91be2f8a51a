package me.JalviBex.RocketLeague.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

/**
 * Replaces the player's scoreboard without checking whether they are online. The arena name is
 * shown upper-cased.
 */
public class WaitingScoreboardUtil {
	
	//When player is waiting for more players to join the lobby
	public WaitingScoreboardUtil(Player player, String arena, int waitingfor) {
		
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
		// Scores 14 down to 8 only fix the line order. The blank lines use one, two and three
		// spaces so each entry stays distinct.
		space1.setScore(14);
		//Adding message
		Score waitingLine = objective.getScore(ChatColor.translateAlternateColorCodes('&', "&6Waiting for game to begin."));
		waitingLine.setScore(13);
		//Adding a space
		Score space2 = objective.getScore("  ");
		space2.setScore(12);
		//Adding message
		Score arenaHeader = objective.getScore(ChatColor.translateAlternateColorCodes('&', "&6You are in the arena:"));
		arenaHeader.setScore(11);
		//Adding message
		Score arenaLine = objective.getScore(ChatColor.translateAlternateColorCodes('&', "&6" + arena.toUpperCase()));
		arenaLine.setScore(10);
		//Adding a space
		Score space3 = objective.getScore("   ");
		space3.setScore(9);
		//Adding message
		Score neededLine = objective.getScore(ChatColor.translateAlternateColorCodes('&', "&a" +waitingfor + "&c players needed"));
		// waitingfor is shown as given, including zero or negative values.
		neededLine.setScore(8);
				
		//Setting scoreboard to players scoreboard
		player.setScoreboard(stats);
	}

}
