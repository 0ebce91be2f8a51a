// Part of the Minecraft server stand-in (stubs/), not the real server API.
package org.bukkit.command;

public interface CommandExecutor {

	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
