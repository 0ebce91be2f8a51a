// Part of the Minecraft server stand-in (stubs/), not the real server API.
package org.mcstats;

import java.io.IOException;

import org.bukkit.plugin.Plugin;

/**
 * The stats service cannot be reached here: nothing is sent.
 */
public class MetricsLite {

	public MetricsLite(Plugin plugin) throws IOException {
	}

	public boolean start() {
		return false;
	}
}
