// Part of the Minecraft server stand-in (stubs/), not the real server API.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {

	public void runTaskLater(Plugin plugin, long delay) {
		Bukkit.getServer().getScheduler().runTaskLater(this, delay);
	}
}
