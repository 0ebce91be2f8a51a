// Part of the Minecraft server stand-in (stubs/), not the real server.
package org.bukkit.craftbukkit.v1_12_R1;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

/**
 * The stand-in server: one world "world", its players, the tick scheduler, and a console whose lines
 * act for the players. Usage: java -jar standin-server.jar PLUGIN.jar, then console lines on
 * standard input (see the README).
 */
public class CraftServer implements Server {

	private final World world = new World("world");
	private final Map<String, CraftPlayer> players = new LinkedHashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private final StringBuilder printed = new StringBuilder();
	private final boolean echo;
	private JavaPlugin plugin;
	private final ConsoleCommandSender console = new ConsoleCommandSender() {
		@Override
		public void sendMessage(String message) {
			print("[console] " + ChatColor.stripColor(message));
		}

		@Override
		public String getName() {
			return "CONSOLE";
		}
	};

	/**
	 * echo prints each output line to standard output as well, as the console does.
	 */
	public CraftServer(boolean echo) {
		this.echo = echo;
		Bukkit.setServer(this);
	}

	public static void main(String[] args) throws Exception {
		ClassLoader loader = new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, CraftServer.class.getClassLoader());
		CraftServer server = new CraftServer(true);
		server.load(loader, new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			server.line(line);
		}
		server.stop();
	}

	/**
	 * Loads the plugin that plugin.yml in the class loader names, with its data in
	 * pluginsFolder/&lt;name&gt;/, and enables it.
	 */
	public JavaPlugin load(ClassLoader loader, File pluginsFolder) throws Exception {
		PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
		pluginsFolder.mkdirs();
		plugin.init(this, description, pluginsFolder);
		plugin.onEnable();
		return plugin;
	}

	public String stop() {
		try {
			plugin.onDisable();
		} catch (RuntimeException e) {
			System.err.println("Error while disabling " + plugin.getDescription().getName() + ":");
			e.printStackTrace();
		}
		return flush();
	}

	public void print(String text) {
		printed.append(text).append('\n');
		if (echo) {
			System.out.println(text);
		}
	}

	private String flush() {
		String out = printed.toString();
		printed.setLength(0);
		return out;
	}

	/**
	 * Runs one console line and returns what it printed.
	 */
	public String line(String line) {
		String[] w = line.trim().split("\\s+");
		CraftPlayer player = w.length > 1 ? players.get(w[1]) : null;
		// A player's slash line goes straight to dispatchCommand, with none of the
		// PlayerCommandPreprocessEvent that the real server fires first.
		if (w.length > 1 && w[1].startsWith("/") && players.containsKey(w[0])) {
			dispatchCommand(players.get(w[0]), line.trim().substring(w[0].length()).trim().substring(1));
		} else if (w[0].equals("join") && w.length > 1) {
			join(w);
		} else if (w[0].equals("tick") && w.length > 1) {
			for (int i = Integer.parseInt(w[1]); i > 0; i--) {
				tick();
			}
		} else if (w[0].equals("sign") && w.length > 4) {
			String[] lines = Arrays.copyOf(line.trim().split("\\s+", 5)[4].split("\\|", -1), 4);
			for (int i = 0; i < 4; i++) {
				lines[i] = lines[i] == null ? "" : lines[i];
			}
			world.setSign(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]), lines);
		} else if (w[0].equals("entities")) {
			for (CraftEntity entity : world.getEntities()) {
				print("[entity] " + entity);
			}
		} else if (player == null) {
			print("[server] unknown line or player: " + line);
		} else if (w[0].equals("quit")) {
			pluginManager.callEvent(new PlayerQuitEvent(player));
			player.setOnline(false);
			players.remove(w[1]);
			world.getEntities().remove(player);
		} else if (w[0].equals("tp") && w.length > 4) {
			Location from = player.getLocation();
			Location to = new Location(world, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]),
					w.length > 6 ? Float.parseFloat(w[5]) : from.getYaw(), w.length > 6 ? Float.parseFloat(w[6]) : from.getPitch());
			// The player is moved before listeners hear of it, and nothing a listener does can
			// take the move back, unlike a real client move, which the server applies after the
			// event and undoes if the event is cancelled.
			player.teleport(to);
			pluginManager.callEvent(new PlayerMoveEvent(player, from, to));
		} else if (w[0].equals("slot") && w.length > 2) {
			player.getInventory().setHeldItemSlot(Integer.parseInt(w[2]));
		} else if (w[0].equals("click") && w.length > 2) {
			boolean left = w[2].equals("left");
			Block block = w.length > 5 ? world.getBlockAt(Integer.parseInt(w[3]), Integer.parseInt(w[4]), Integer.parseInt(w[5])) : null;
			Action action = block == null ? (left ? Action.LEFT_CLICK_AIR : Action.RIGHT_CLICK_AIR)
					: (left ? Action.LEFT_CLICK_BLOCK : Action.RIGHT_CLICK_BLOCK);
			pluginManager.callEvent(new PlayerInteractEvent(player, action, block));
		} else if (w[0].equals("fall")) {
			EntityDamageEvent fall = new EntityDamageEvent(player);
			pluginManager.callEvent(fall);
			print("[server] " + player.getName() + " fall damage " + (fall.isCancelled() ? "cancelled" : "taken"));
		} else if (w[0].equals("show")) {
			player.show();
		} else {
			print("[server] unknown line: " + line);
		}
		return flush();
	}

	private void join(String[] w) {
		boolean op = w.length > 2 && w[2].equals("op");
		String given = w.length > 3 ? w[3] : w.length > 2 && !op ? w[2] : null;
		UUID id = given != null ? UUID.fromString(given)
				: UUID.nameUUIDFromBytes(("OfflinePlayer:" + w[1]).getBytes(StandardCharsets.UTF_8));
		CraftPlayer player = new CraftPlayer(this, world, new Location(world, 0.5, 64, 0.5, 0, 0), w[1], op, id);
		players.put(w[1], player);
		world.getEntities().add(player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
	}

	/**
	 * Runs the due tasks, then moves every live entity that is not a player by its velocity.
	 */
	public void tick() {
		scheduler.tick();
		for (CraftEntity entity : world.getEntities()) {
			if (!entity.isDead() && !(entity instanceof Player)) {
				entity.move();
			}
		}
	}

	public Set<String> getDefaultPermissions() {
		return plugin.getDescription().getDefaultPermissions();
	}

	@Override
	public Logger getLogger() {
		return Logger.getLogger("Minecraft");
	}

	@Override
	public PluginManager getPluginManager() {
		return pluginManager;
	}

	@Override
	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	@Override
	public ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}

	@Override
	public Player getPlayer(UUID id) {
		for (CraftPlayer player : players.values()) {
			if (player.getUniqueId().equals(id)) {
				return player;
			}
		}
		return null;
	}

	@Override
	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	@Override
	public int broadcastMessage(String message) {
		// The message is printed once and the count of all joined players is returned, while the
		// real server sends it to each player holding the user broadcast permission and returns
		// how many received it.
		print("[broadcast] " + ChatColor.stripColor(message));
		return players.size();
	}

	@Override
	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	/**
	 * A plugin command runs its executor with the label as typed; any other line is printed as run by
	 * the console, or refused for a player.
	 */
	@Override
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] parts = commandLine.trim().split("\\s+");
		PluginCommand command = plugin.getCommand(parts[0].toLowerCase());
		if (command != null && command.getExecutor() != null) {
			try {
				return command.getExecutor().onCommand(sender, command, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
			} catch (RuntimeException e) {
				sender.sendMessage("An internal error occurred while attempting to perform this command");
				e.printStackTrace();
				return false;
			}
		}
		// The real server answers an unknown command with the unknown-command message to any
		// sender, console included, and returns false; here the console's line is only printed and
		// true is returned in both branches.
		if (sender == console) {
			print("[console] " + commandLine);
		} else {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
		}
		return true;
	}
}
