// Part of the Minecraft server stand-in (stubs/), not the real server API.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.Yaml;

/**
 * What plugin.yml says: the name, the main class, the commands and the permissions every player has.
 */
public class PluginDescriptionFile {

	private final String name;
	private final String main;
	private final Set<String> commands = new LinkedHashSet<>();
	private final Set<String> defaultPermissions = new HashSet<>();

	public PluginDescriptionFile(InputStream in) {
		Map<?, ?> yml = (Map<?, ?>) new Yaml().load(in);
		name = String.valueOf(yml.get("name"));
		main = String.valueOf(yml.get("main"));
		if (yml.get("commands") instanceof Map) {
			for (Object command : ((Map<?, ?>) yml.get("commands")).keySet()) {
				commands.add(String.valueOf(command));
			}
		}
		if (yml.get("permissions") instanceof Map) {
			for (Map.Entry<?, ?> perm : ((Map<?, ?>) yml.get("permissions")).entrySet()) {
				if (perm.getValue() instanceof Map && Boolean.TRUE.equals(((Map<?, ?>) perm.getValue()).get("default"))) {
					defaultPermissions.add(String.valueOf(perm.getKey()));
				}
			}
		}
	}

	public String getName() {
		return name;
	}

	public String getMain() {
		return main;
	}

	public Set<String> getCommands() {
		return commands;
	}

	public Set<String> getDefaultPermissions() {
		return defaultPermissions;
	}
}
