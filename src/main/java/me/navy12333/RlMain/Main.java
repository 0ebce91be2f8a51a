/*
 * Starts and stops the plugin. onEnable publishes the instance in the static plugin field, loads
 * files through FileManager, schedules the repeating tasks, and registers the listener and the rkl
 * command. onDisable saves arena data and clears boosts, balls and arenas. Arena and Rl_PlayEffect
 * read handlers through Main.plugin while being constructed, so that field must be set before any
 * of them is created.
 */
package me.navy12333.RlMain;

import java.io.IOException;
import java.util.logging.Logger;

import me.JalviBex.RocketLeague.Ball.BallHandler;
import me.JalviBex.RocketLeague.Ball.BallRunnable;
import me.JalviBex.RocketLeague.PlayerHandlers.PlayerBoost;
import me.navy12333.RlHandlers.BallEffect;
import me.navy12333.RlHandlers.BoostHandler;
import me.navy12333.RlHandlers.BoostTimerRun;
import me.navy12333.inGame.ArenaData;
import me.navy12333.inGame.ArenaHandler;
import me.navy12333.inGame.ArenaRunnable;
import me.navy12333.inGame.ArenaSecond;
import me.navy12333.inGame.GameManagerEffect;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.mcstats.MetricsLite;

public class Main extends JavaPlugin{
	public final Logger logger=Logger.getLogger("Minecraft");
	public static Main plugin;
	/**
	 * Arena and Rl_PlayEffect reach these handlers through Main.plugin instead of building their
	 * own.
	 */
	public BoostHandler BH = new BoostHandler();
	public BallHandler BAH = new BallHandler();
	public ArenaHandler AH = new ArenaHandler();
	public PlayerBoost PB = new PlayerBoost();
	public FileManager FM = new FileManager();
	public ArenaData AD = new ArenaData();
	public void onEnable(){
		// This must come first because Rl_PlayEffect, scheduled below, reads Main.plugin.BH in its
		// field initializer.
		plugin = this;
		PluginDescriptionFile pdfFile = getDescription();
		FM.setup(this);
		// The field is replaced with the static FileManager.FM, which is the instance Arena reads.
		FM = FileManager.FM;
		getServer().getScheduler().scheduleSyncRepeatingTask(this, new Rl_PlayEffect(this), 1L, 0L);
		// Delays and periods are in server ticks. BallEffect runs every 2 ticks;
		// GameManagerEffect, BoostTimerRun and ArenaSecond run every 20; ArenaRunnable and
		// BallRunnable run every tick.
		getServer().getScheduler().scheduleSyncRepeatingTask(this, new BallEffect(), 2L, 2L);
		getServer().getScheduler().scheduleSyncRepeatingTask(this, new GameManagerEffect(), 0L, 20L);
		getServer().getScheduler().scheduleSyncRepeatingTask(this, new BoostTimerRun(), 0L, 20L);
		getServer().getScheduler().scheduleSyncRepeatingTask(this, new ArenaRunnable(), 1L, 1L);
		getServer().getScheduler().scheduleSyncRepeatingTask(this, new ArenaSecond(), 0L, 20L);
		getServer().getScheduler().scheduleSyncRepeatingTask(this, new BallRunnable(), 1L, 1L);
		registerEvents(this, new Events());
		getCommand("rkl").setExecutor(new Commands());
		try {
			// If metrics throw an IOException on start, the error is dropped and enabling carries
			// on.
			new MetricsLite(this).start();
		} catch (IOException e) { }
	    logger.info(pdfFile.getName() + " has been enabled");
	}
	public void onDisable(){
		FM.saveARData();
		BH.DespawnBoost();
		BAH.removeAllBalls();
		AH.forceEndAllArenas();
		PluginDescriptionFile pdfFile = getDescription();
		logger.info(pdfFile.getName() + " has been disabled");
	}
	public static void registerEvents(Plugin plugin, Listener... listeners) {
		for (Listener listener : listeners) {
			Bukkit.getServer().getPluginManager().registerEvents(listener, plugin);
		}
	}
	public static JavaPlugin getPlugin() {
		return plugin;
	}
}
