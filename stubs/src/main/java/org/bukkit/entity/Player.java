// Part of the Minecraft server stand-in (stubs/), not the real server API.
package org.bukkit.entity;

import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

public interface Player extends Entity, CommandSender {

	boolean hasPermission(String name);

	boolean isOnline();

	PlayerInventory getInventory();

	void setWalkSpeed(float speed);

	void setAllowFlight(boolean flight);

	void setGameMode(GameMode mode);

	void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut);

	Scoreboard getScoreboard();

	void setScoreboard(Scoreboard scoreboard);

	void setFoodLevel(int value);

	Spigot spigot();

	/**
	 * Abstract here; in Spigot its methods have bodies that throw UnsupportedOperationException.
	 */
	abstract class Spigot {

		public abstract void sendMessage(BaseComponent component);
	}
}
