// Part of the Minecraft server stand-in (stubs/), not the real server API.
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);

	String getName();
}
