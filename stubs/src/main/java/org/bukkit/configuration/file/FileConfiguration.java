// Part of the Minecraft server stand-in (stubs/), not the real server API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;

import org.bukkit.configuration.ConfigurationSection;

public abstract class FileConfiguration extends ConfigurationSection {

	protected FileConfiguration() {
		super(new LinkedHashMap<Object, Object>());
	}

	public abstract void save(File file) throws IOException;
}
