// Part of the Minecraft server stand-in (stubs/), not the real server API.
package org.bukkit.plugin;

import java.io.File;

public interface Plugin {

	File getDataFolder();

	void saveResource(String resourcePath, boolean replace);

	PluginDescriptionFile getDescription();
}
