// Part of the Minecraft server stand-in (stubs/), not the real server.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import net.md_5.bungee.api.chat.BaseComponent;
import net.minecraft.server.v1_12_R1.EntityPlayer;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

/**
 * A connected player. What it is sent is printed by the server as [NAME] text.
 */
public class CraftPlayer extends CraftEntity implements Player {

	private final CraftServer server;
	private final String name;
	private final boolean op;
	private boolean online = true;
	private final PlayerInventory inventory = new PlayerInventory();
	private final EntityPlayer handle = new EntityPlayer();
	private float walkSpeed = 0.2f;
	private boolean allowFlight;
	private GameMode gameMode = GameMode.SURVIVAL;
	private String title = "";
	private Scoreboard scoreboard = Bukkit.getScoreboardManager().getMainScoreboard();

	public CraftPlayer(CraftServer server, World world, Location location, String name, boolean op, UUID id) {
		super(world, location, id);
		this.server = server;
		this.name = name;
		this.op = op;
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		server.print("[" + name + "] " + ChatColor.stripColor(message));
	}

	@Override
	public boolean hasPermission(String permission) {
		// An operator passes every check here, even for a permission whose default is false or
		// not-op, which Bukkit withholds from operators.
		return op || server.getDefaultPermissions().contains(permission);
	}

	@Override
	public boolean isOnline() {
		return online;
	}

	public void setOnline(boolean connected) {
		online = connected;
	}

	@Override
	public PlayerInventory getInventory() {
		return inventory;
	}

	@Override
	public void setWalkSpeed(float speed) {
		// The real player rejects a speed outside -1 to 1 with IllegalArgumentException; this stub
		// stores any value.
		walkSpeed = speed;
	}

	@Override
	public void setAllowFlight(boolean flight) {
		allowFlight = flight;
	}

	@Override
	public void setGameMode(GameMode mode) {
		// The real player refuses null and fires a game mode change event first; this stub only
		// stores the mode.
		gameMode = mode;
	}

	@Override
	public void sendTitle(String main, String subtitle, int fadeIn, int stay, int fadeOut) {
		// Fade times are ignored, and only the latest title is kept for show.
		title = ChatColor.stripColor(main + " / " + subtitle);
	}

	@Override
	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	@Override
	public void setScoreboard(Scoreboard board) {
		scoreboard = board;
	}

	/**
	 * No hunger without a game engine.
	 */
	@Override
	public void setFoodLevel(int value) {
	}

	@Override
	public Spigot spigot() {
		return new Spigot() {
			@Override
			public void sendMessage(BaseComponent component) {
				String url = component.getClickEvent() == null ? "" : " (" + component.getClickEvent().getValue() + ")";
				CraftPlayer.this.sendMessage(component.toPlainText() + url);
			}
		};
	}

	/**
	 * The lines of the console's show command.
	 */
	public void show() {
		String at = "[show] " + name + " ";
		server.print(at + "location " + getLocation());
		server.print(at + "velocity " + getVelocity());
		server.print(at + "walk " + walkSpeed + " flight " + allowFlight + " mode " + gameMode + " slot " + inventory.getHeldItemSlot());
		ItemStack[] items = inventory.getContents();
		for (int i = 0; i < items.length; i++) {
			if (items[i] != null) {
				server.print(at + "slot " + i + " " + items[i]);
			}
		}
		String[] armour = { "helmet", "chestplate", "leggings", "boots" };
		for (int i = 0; i < 4; i++) {
			if (inventory.getArmorContents()[i] != null) {
				server.print(at + armour[i] + " " + inventory.getArmorContents()[i]);
			}
		}
		Objective sidebar = scoreboard.getObjective(DisplaySlot.SIDEBAR);
		if (sidebar != null) {
			server.print(at + "sidebar " + ChatColor.stripColor(sidebar.getDisplayName()));
			Map<Integer, String> lines = new TreeMap<>();
			for (Map.Entry<String, Score> line : sidebar.getScores().entrySet()) {
				lines.put(-line.getValue().getScore(), ChatColor.stripColor(line.getKey()));
			}
			for (Map.Entry<Integer, String> line : lines.entrySet()) {
				server.print(at + "sidebar " + -line.getKey() + ": " + line.getValue());
			}
		}
		server.print(at + "actionbar " + ChatColor.stripColor(handle.playerConnection.actionBar));
		server.print(at + "title " + title);
	}
}
