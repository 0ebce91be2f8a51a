package me.JalviBex.RocketLeague.PlayerHandlers;

import java.util.List;

import me.navy12333.RlMain.FileManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

/**
 * on win sends message and executes commands
 *
 */
public class TeamWin {
	/**
	 * Messages the player, then runs each onWin command as the console with {player} replaced. An
	 * empty list runs no commands.
	 */
	public TeamWin(Player player, FileManager FM, ConsoleCommandSender console) {
		//Sends player Message Victory
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', FM.getMSData().getString("Player-Message-Win")));
        //Creates list of Commands
		List<String> commands = FM.getRLData().getStringList("onWin");
		//Loops through all onWin Commands
        for(String str : commands) {
        	//Replaces "{player}" with player name
        	str = str.replace("{player}", player.getName());
        	//Sends command as console
        	Bukkit.dispatchCommand(console, str);
        }
	}
}
