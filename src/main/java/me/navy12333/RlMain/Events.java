/*
 * Bukkit listener for the Rocket League minigame that reacts to quits, joins, damage, movement and
 * clicks. When a player quits a running arena, they are removed from its roster. If the roster
 * becomes empty, an end-match event goes to the arena's listeners, and the player is flagged as an
 * early quitter. The next join reads that flag, counts it toward a ban and sends the player to the
 * hub stored in Arenas.yml. Moving near a ball's slime hands the collision to that ball, join
 * signs put players into an arena queue, and named setup items record positions into Arenas.yml.
 * Shared state lives in the plugin's ArenaData, ArenaHandler and BallHandler.
 */
package me.navy12333.RlMain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import me.JalviBex.RocketLeague.Ball.Ball;
import me.JalviBex.RocketLeague.Ball.BallHandler;
import me.JalviBex.RocketLeague.CustomEvents.EventEndMatch;
import me.JalviBex.RocketLeague.CustomEvents.RocketLeagueListener;
import me.JalviBex.RocketLeague.Utils.LocationFromStringUtil;
import me.navy12333.inGame.Arena;
import me.navy12333.inGame.ArenaData;
import me.navy12333.inGame.ArenaHandler;
import me.navy12333.inGame.GameManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Slime;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;

public class Events implements Listener {

/**
 * These references are read once, when the listener is built. FileManager.FM is null until
 * FileManager.setup runs, so this listener must be constructed after setup. Later reassignment of
 * the plugin's fields is not seen here.
 */
ArenaData AD = Main.plugin.AD;
BallHandler BAH = Main.plugin.BAH;
ArenaHandler ArH = Main.plugin.AH;
FileManager FM = FileManager.FM;

/**
 * Used only by the sign handler to put players into an arena's queue.
 */
GameManager GM = new GameManager();

/**
 * Early-quit count per player, held only in this listener's memory, so the counts start over
 * whenever the listener is recreated. An entry is removed when its ban is applied.
 */
HashMap<UUID, Integer> PlayerEarlyAmount = new HashMap<>();

	
	/**
	 * Each active arena whose roster lists the quitter clears the quitter's boost, drops them from
	 * the roster and marks an early quit. A player listed in two rosters is therefore processed
	 * twice.
	 */
	@EventHandler
	public void left(PlayerQuitEvent pl) {
		Player player = pl.getPlayer();
		UUID id = player.getUniqueId();
		ArrayList<Arena> arenas = new ArrayList<>();

		// The loop runs over a copy of the active list, so changes the handler makes to its own
		// list while a match ends do not alter the loop.
		if(ArH.getActiveArenas() != null) {
			arenas.addAll(ArH.getActiveArenas());
			
			for (Arena arena : arenas) {

				if (arena.getPlayers().contains(id)) {
					
					Main.plugin.PB.removePlayerBoostA(id);

					ArrayList<UUID> players = new ArrayList<>();
					if (arena.getPlayers() != null) {

						// Example: roster [A, B] and B quits, so [A] is set and nothing fires; A
						// then quits, so [] is set and the end-match event fires.
						players.addAll(arena.getPlayers());
						players.remove(id);

						if (players != null) {
							arena.setPlayers(players);
						}

						// Last player left: end the match
						if (players.size() < 1) {

							// The one EventEndMatch object is passed to every listener registered
							// on the arena, in the iterator's order.
							EventEndMatch endMatch = new EventEndMatch(arena);
							Iterator<RocketLeagueListener> listIt = arena.getListener().iterator();

							while (listIt.hasNext()) {
								listIt.next().endMatchReceived(endMatch);
							}
						}
							
					} // arena.getplayer() != null;
					
					// The flag is set even when the match has just ended, so the last player out
					// is also counted as an early quitter on rejoin.
					AD.putPlayerEarlyQuit(id);
					
				}

			}

		} // get_active_ arenas != null

	}
	
	/**
	 * Every join resets walk speed to 0.2. The rest runs only for players flagged as early
	 * quitters by left.
	 */
	@EventHandler
	public void onJoin(PlayerJoinEvent join) {
		Player player = join.getPlayer();
		player.setWalkSpeed(0.2F);
		
		UUID id = player.getUniqueId();
		
		if(AD.getPlayerEarlyQuit().contains(id)) {
			// Punishment is switched by punishEarlyLeavers in RocketLeague.yml. When it is false
			// the flag is not cleared here, so the player stays flagged and is sent to the hub on
			// each later join.
			if(FM.getRLData().getBoolean("punishEarlyLeavers") == true) {

				
				// Trace: on the first flagged join the count goes 0 to 1 and is stored; on the
				// second it becomes 2. On the third it becomes 3, which bans the player and clears
				// both the flag and the count, so a fourth early quit starts again at 1.
				int amount = 0;
				if(PlayerEarlyAmount.containsKey(id))
					amount = PlayerEarlyAmount.get(id);
				amount++;
			if(amount == 3)
			{
					// The ban length is passed as 10 * 60, which the message below calls 10
					// minutes.
					AD.putBannedPlayers(id, (10 * 60));
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&l**Warning** &cYou have been banned from rocket league matches."));
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&l**Warning** &cThis is due to quitting 3 rocket league games early."));
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&l**Warning** &cThe ban will last for 10 minutes."));
					
					AD.removePlayerEarlyQuit(id);
					PlayerEarlyAmount.remove(id);
			}
			else
			{
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&l**Warning** &cPlease do not quit rocket league games early."));
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&l**Warning** &c3 early quits in one session will lead to a temporary ban from games."));
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&l**Warning** &cYou currently have &a" + amount + "&c early quits this session."));
					// Clearing the flag means the warning is sent once per early quit, not on
					// every join.
					AD.removePlayerEarlyQuit(id);
					PlayerEarlyAmount.put(id, amount);
			}
			}

			// The hub position is rebuilt from its six stored fields into the comma-separated
			// world,x,y,z,yaw,pitch text that LocationFromStringUtil takes. Missing numeric keys
			// read as 0.
			String world = FM.getARData().getString("RocketLeague.Arenas." + "hub" + ".world");
			double x = FM.getARData().getDouble("RocketLeague.Arenas." + "hub" + ".x");
			double y = FM.getARData().getDouble("RocketLeague.Arenas." + "hub" + ".y");
			double z = FM.getARData().getDouble("RocketLeague.Arenas." + "hub" + ".z");
			double yaw = FM.getARData().getDouble("RocketLeague.Arenas." + "hub" + ".yaw");
			double pitch = FM.getARData().getDouble("RocketLeague.Arenas." + "hub" + ".pitch");
			String hloc = world + "," + x + "," + y + "," + z + "," + yaw + "," + pitch;
			Location hubSpawn = new LocationFromStringUtil().execute(hloc, "hub");

			player.teleport(hubSpawn);
			
		}
		
	}
	
	
	/**
	 * Cancels damage of every kind for every player, not only falls, and zeroes the fall distance.
	 */
	@EventHandler
	public void Fallen(EntityDamageEvent fell) {
		
	if(fell.getEntity() instanceof Player) {
		Player player = (Player) fell.getEntity();
		player.setFallDistance(0);
		fell.setCancelled(true);
		
		
		}
		
		
	}
	
	/**
	 * Runs on every move event. For each slime found, it compares that slime against every active
	 * ball.
	 */
	@EventHandler
	public void PCollideWDball(PlayerMoveEvent moves) {
	Player player = moves.getPlayer();
	// An entity within one block of the player on each axis counts as touching.
	List<Entity> entitys = player.getNearbyEntities(1, 1, 1);
	
		if (!entitys.contains(null)) {
			
			for(Entity entity : entitys) {
				if(entity instanceof Slime) {
					
					ArrayList<Ball> balls = BAH.getActiveBalls();
					for(Ball ball : balls) {
						// Only a slime that belongs to an active ball triggers a collision; other
						// slimes are ignored.
						if(entity.equals(ball.getSlime())) {
							ball.PlayerCollide(player);
						}
					}
				}
				
			}
			}
 }
	
	/**
	 * Join sign layout: the first line contains "rocket league", the second contains "join" (both
	 * case-insensitive), and the third holds the arena name. Any other sign is ignored silently.
	 */
	@EventHandler
	public void signs(PlayerInteractEvent interact) {
		Block block = interact.getClickedBlock();
		Player player = interact.getPlayer();

		if (block != null) {
			Material myBlock = block.getType();
			if (myBlock.equals(Material.SIGN_POST) || myBlock.equals(Material.WALL_SIGN)) {
				Sign sign = (Sign) block.getState();
				String[] lines = sign.getLines();

				if (lines[0].toLowerCase().contains("rocket league") && lines[1].toLowerCase().contains("join")) {
					if (!lines[2].isEmpty()) {
						// Colour codes are stripped and the name is lower-cased. Existence is
						// checked case-insensitively below, but the readyToPlay path and the
						// ArenaHandler lookup use this lower-cased form.
						String arenaName = ChatColor.stripColor(sign.getLine(2)).toLowerCase();
						boolean arenaExists = false;

						// Keys are taken from the top level of RocketLeague.Arenas, the same
						// section that holds the hub entry onJoin reads.
						Set<String> arenas = FM.getARData().getConfigurationSection("RocketLeague.Arenas").getKeys(false);
						for (String arena : arenas) {
							if (arena.equalsIgnoreCase(arenaName)) {
								arenaExists = true;
							}
						}

						if (arenaExists) {
							if (FM.getARData().getBoolean("RocketLeague.Arenas." + arenaName + ".readyToPlay")) {
								boolean inArena = new CheckPlayerInArena().execute(player.getUniqueId());
								if (inArena == false) {
									// Ready to sign
									if (ArH.getArenas().containsKey(arenaName)) {
										Arena arena = ArH.getArenas().get(arenaName);
										GM.playerWaitingInQueue(player, arena);
									} else {
										Arena arena = new Arena(arenaName);
										GM.playerWaitingInQueue(player, arena);
									}
								} else {
									player.sendMessage(ChatColor
											.translateAlternateColorCodes('&', "&cSorry, but you cannot play in 2 arenas at once!"));
								}
							} else {
								// For an arena not marked readyToPlay, ArenaCheck is handed the
								// name, the player and the FileManager to respond.
								new ArenaCheck().execute(arenaName, player, FM);
							}
						} else {
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cSorry, but that arena does not exist!"));
						}

					} else {
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cWe're sorry but this sign is not active."));
					}
				}
			}
		}
	}

	
/**
 * Broadcasts to the whole server when the joining player's UUID string equals the fixed value
 * below.
 */
@EventHandler
public void onDeveloperJoin(PlayerJoinEvent join) {
	Player player = join.getPlayer();
	
	if(player.getUniqueId().toString().equals("00000000-0000-4000-8000-000000000000"))
	{
		Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', "&cThe developer of the plugin &bRocket League &chas joined the server under the name &b" + player.getName()));

	}
		
	
}

	/**
	 * Setup-tool handler. On a left click with a named item, the player's current position is
	 * appended to a list in Arenas.yml chosen by the item's name and material. The list is saved
	 * at once and the click is cancelled.
	 */
	@EventHandler
	public void Punch(PlayerInteractEvent interact) {
		if (!interact.equals(null)) {
			Player player = interact.getPlayer();

				Action action = interact.getAction();
				if (action.equals(Action.LEFT_CLICK_AIR) || action.equals(Action.LEFT_CLICK_BLOCK)) {
					String world = player.getWorld().getName();
					double x = player.getLocation().getX();
					double y = player.getLocation().getY();
					double z = player.getLocation().getZ();
					double yaw = player.getLocation().getYaw();
					double pitch = player.getLocation().getPitch();
					// Built before any item check, in the same comma-separated form that onJoin
					// uses for the hub.
					String location = "" + world + "," + x + "," + y + "," + z + "," + yaw + "," + pitch;

					ItemStack item = player.getInventory().getItemInMainHand();
					if (item.hasItemMeta()) {
						if (item.getItemMeta().hasDisplayName()) {
							String itemName = item.getItemMeta().getDisplayName();
							// Names are matched with contains, so the material keeps tools apart.
							// "Red Team Goal Aura" also contains "Red Team Goal", but only a STICK
							// takes the goal branch and only a CLAY_BRICK takes the aura branch.
							if (itemName.contains("Red Team Goal") && item.getType().equals(Material.STICK)) {
								// The arena key is the second lore line without its first nine
								// characters, lower-cased. The lore needs at least two lines and
								// that line at least nine characters, or this throws.
								String arenaName = item.getItemMeta().getLore().get(1);
								arenaName = arenaName.substring(9, arenaName.length());
								arenaName = arenaName.toLowerCase();

								List<String> spawns = new ArrayList<>();
								if (FM.getARData().getStringList("RocketLeague.Arenas." + arenaName + ".redGoalPos") != null) {
									// getStringList gives an empty list for a missing path, so the
									// first point starts a new list.
									spawns = FM.getARData().getStringList("RocketLeague.Arenas." + arenaName + ".redGoalPos");
								}
								// Points accumulate: each click adds another entry, duplicates
								// included, and nothing here removes old ones.
								spawns.add(location);

								FM.getARData().set("RocketLeague.Arenas." + arenaName + ".redGoalPos", spawns);
								// Saving after every click writes each point to disk straight
								// away.
								FM.saveARData();

								player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4Red goal spawn point set"));
								interact.setCancelled(true);
							}
							if (itemName.contains("Blue Team Goal") && item.getType().equals(Material.STICK)) {
								String arenaName = item.getItemMeta().getLore().get(1);
								arenaName = arenaName.substring(9, arenaName.length());
								arenaName = arenaName.toLowerCase();

								List<String> spawns = new ArrayList<>();
								if (FM.getARData().getStringList("RocketLeague.Arenas." + arenaName + ".blueGoalPos") != null) {
									spawns = FM.getARData().getStringList("RocketLeague.Arenas." + arenaName + ".blueGoalPos");
								}
								spawns.add(location);

								FM.getARData().set("RocketLeague.Arenas." + arenaName + ".blueGoalPos", spawns);
								FM.saveARData();

								player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&bBlue goal spawn point set"));
								interact.setCancelled(true);
							}

							if (itemName.contains("Red Team Goal Aura") && item.getType().equals(Material.CLAY_BRICK)) {
								String arenaName = item.getItemMeta().getLore().get(1);
								arenaName = arenaName.substring(9, arenaName.length());
								arenaName = arenaName.toLowerCase();

								List<String> spawns = new ArrayList<>();
								if (FM.getARData().getStringList("RocketLeague.Arenas." + arenaName + ".redGoalAuraPos") != null) {
									spawns = FM.getARData().getStringList("RocketLeague.Arenas." + arenaName + ".redGoalAuraPos");
								}
								spawns.add(location);

								FM.getARData().set("RocketLeague.Arenas." + arenaName + ".redGoalAuraPos", spawns);
								FM.saveARData();

								player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4Red goal aura spawn point set"));
								interact.setCancelled(true);
							}
							if (itemName.contains("Blue Team Goal Aura") && item.getType().equals(Material.CLAY_BRICK)) {
								String arenaName = item.getItemMeta().getLore().get(1);
								arenaName = arenaName.substring(9, arenaName.length());
								arenaName = arenaName.toLowerCase();

								List<String> spawns = new ArrayList<>();
								if (FM.getARData().getStringList("RocketLeague.Arenas." + arenaName + ".blueGoalAuraPos") != null) {
									spawns = FM.getARData().getStringList("RocketLeague.Arenas." + arenaName + ".blueGoalAuraPos");
								}
								spawns.add(location);

								FM.getARData().set("RocketLeague.Arenas." + arenaName + ".blueGoalAuraPos", spawns);
								FM.saveARData();

								player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&bBlue goal aura spawn point set"));
								interact.setCancelled(true);
							}

							// Team spawn tools are SLIME_BALL items and write to redSpawns or
							// blueSpawns.
							if (itemName.contains("Red Team Spawns") && item.getType().equals(Material.SLIME_BALL)) {
								String arenaName = item.getItemMeta().getLore().get(1);
								arenaName = arenaName.substring(9, arenaName.length());
								arenaName = arenaName.toLowerCase();

								List<String> spawns = new ArrayList<>();
								if (FM.getARData().getStringList("RocketLeague.Arenas." + arenaName + ".redSpawns") != null) {
									spawns = FM.getARData().getStringList("RocketLeague.Arenas." + arenaName + ".redSpawns");
								}
								spawns.add(location);

								FM.getARData().set("RocketLeague.Arenas." + arenaName + ".redSpawns", spawns);
								FM.saveARData();

								player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cRed Spawn added"));
								interact.setCancelled(true);
							}
							if (itemName.contains("Blue Team Spawns") && item.getType().equals(Material.SLIME_BALL)) {
								String arenaName = item.getItemMeta().getLore().get(1);
								arenaName = arenaName.substring(9, arenaName.length());
								arenaName = arenaName.toLowerCase();

								List<String> spawns = new ArrayList<>();
								if (FM.getARData().getStringList("RocketLeague.Arenas." + arenaName + ".blueSpawns") != null) {
									spawns = FM.getARData().getStringList("RocketLeague.Arenas." + arenaName + ".blueSpawns");
								}
								spawns.add(location);

								FM.getARData().set("RocketLeague.Arenas." + arenaName + ".blueSpawns", spawns);
								FM.saveARData();

								player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&bBlue Spawn added"));
								interact.setCancelled(true);
							}
							// Booster fuel tools are GOLD_INGOT items and write to boosterSpawns.
							if (itemName.contains("Booster Fuel Spawns") && item.getType().equals(Material.GOLD_INGOT)) {
								String arenaName = item.getItemMeta().getLore().get(1);
								arenaName = arenaName.substring(9, arenaName.length());
								arenaName = arenaName.toLowerCase();

								List<String> spawns = new ArrayList<>();
								if (FM.getARData().getStringList("RocketLeague.Arenas." + arenaName + ".boosterSpawns") != null) {
									spawns = FM.getARData().getStringList("RocketLeague.Arenas." + arenaName + ".boosterSpawns");
								}
								spawns.add(location);

								FM.getARData().set("RocketLeague.Arenas." + arenaName + ".boosterSpawns", spawns);
								FM.saveARData();

								player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6Booster Spawn added"));
								interact.setCancelled(true);
							}
						} // Player . getItem . getName

					} // player.get.getItem conatins meta
				}
			
		} // player interactevent != null
	}
}
