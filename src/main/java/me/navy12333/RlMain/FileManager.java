/*
 * Owns the plugin's three YAML files in its data folder, Arenas.yml, Messages.yml and
 * RocketLeague.yml, with a get, save and reload method for each. setup must run first: it
 * publishes the instance through the static FM field, creates any missing file and then loads all
 * three. Until then every getter returns null. Callers edit the returned FileConfiguration in
 * memory and persist it with the matching save method.
 */
package me.navy12333.RlMain;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class FileManager {

	FileConfiguration ArenasCfg;
	File ArenasFile;

	FileConfiguration MessagesCfg;
	File MessagesFile;

	FileConfiguration RocketLeagueCfg;
	File RocketLeagueFile;

	/**
	 * Set by setup and read by other classes, such as Events at construction, so it is null until
	 * setup runs.
	 */
	public static FileManager FM;

	public void setup(Plugin plugin) {
		FM = this;
		if (!plugin.getDataFolder().exists()) {
			plugin.getDataFolder().mkdir();
		}

		ArenasFile = new File(plugin.getDataFolder(), "Arenas.yml");

		MessagesFile = new File(plugin.getDataFolder(), "Messages.yml");

		RocketLeagueFile = new File(plugin.getDataFolder(), "RocketLeague.yml");

		// Arenas.yml has no bundled default, so it is created with an empty RocketLeague.Arenas
		// section, where other code looks up arena keys.
		if (!ArenasFile.exists()) {

			try {

				ArenasFile.createNewFile();
				ArenasCfg = YamlConfiguration.loadConfiguration(ArenasFile);
				ArenasCfg.createSection("RocketLeague.Arenas");
				ArenasCfg.save(ArenasFile);

			} catch (IOException e) {
				Bukkit.getServer().getLogger().severe(ChatColor.RED + "Could not create Arenas.yml!");
			}
		}

		if (!MessagesFile.exists()) {
			// The other two files are copied from the plugin jar; false leaves an existing file
			// untouched.
			plugin.saveResource("Messages.yml", false);
			MessagesCfg = YamlConfiguration.loadConfiguration(MessagesFile);
		}
		if (!RocketLeagueFile.exists()) {
			plugin.saveResource("RocketLeague.yml", false);
		}

		MessagesCfg = YamlConfiguration.loadConfiguration(MessagesFile);
		ArenasCfg = YamlConfiguration.loadConfiguration(ArenasFile);
		RocketLeagueCfg = YamlConfiguration.loadConfiguration(RocketLeagueFile);
	}

	// Arenas.yml methods
	public FileConfiguration getARData() {
		return ArenasCfg;
	}

	public void saveARData() {
		try {
			ArenasCfg.save(ArenasFile);
		} catch (IOException e) {
			Bukkit.getServer().getLogger().severe(ChatColor.RED + "Could not save Arenas.yml!");
		}
	}

	/**
	 * Replaces the object, so code holding an earlier getARData result keeps the old contents.
	 */
	public void reloadARData() {
		ArenasCfg = YamlConfiguration.loadConfiguration(ArenasFile);
	}

	// Messages.yml methods
	public FileConfiguration getMSData() {
		return MessagesCfg;
	}

	public void saveMSData() {
		try {
			MessagesCfg.save(MessagesFile);

		} catch (IOException e) {
			Bukkit.getServer().getLogger().severe(ChatColor.RED + "Could not save Messages.yml!");
		}
	}

	public void reloadMSData() {
		MessagesCfg = YamlConfiguration.loadConfiguration(MessagesFile);
	}

	// RocketLeague.yml methods
	public FileConfiguration getRLData() {
		return RocketLeagueCfg;
	}

	public void saveRLData() {
		try {
			RocketLeagueCfg.save(RocketLeagueFile);

		} catch (IOException e) {
			Bukkit.getServer().getLogger().severe(ChatColor.RED + "Could not save RocketLeague.yml!");
		}
	}

	public void reloadRLData() {
		RocketLeagueCfg = YamlConfiguration.loadConfiguration(RocketLeagueFile);
	}
}
