/*
 * Runs the player-only /rkl command by reading the first argument and branching to join or leave a
 * match, list running arenas, spawn a booster or ball, set up arenas, or reload data files. Arena
 * definitions live under RocketLeague.Arenas in the arena data held by FM. The setup branches
 * write there, and join reads existence and readyToPlay from there before handing the player to
 * GM's queue. BH is taken from Main.plugin once, when the executor is built, while BAH and ArH are
 * copied again on each command. The method has a single exit that returns true, and all feedback
 * reaches the player as '&'-coded chat.
 */
package me.navy12333.RlMain;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import me.JalviBex.RocketLeague.Ball.BallHandler;
import me.JalviBex.RocketLeague.Ball.SpawnBall;
import me.JalviBex.RocketLeague.Utils.ColourDecideForAcAUtil;
import me.JalviBex.RocketLeague.Utils.Placeholders;
import me.navy12333.RlHandlers.ArenaHandler;
import me.navy12333.RlHandlers.BoostHandler;
import me.navy12333.inGame.Arena;
import me.navy12333.inGame.GameManager;
import me.navy12333.inGame.Stage;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@SuppressWarnings("unused")
public class Commands implements CommandExecutor{
	
     /**
      * Read from Main.plugin when this executor is constructed, so it keeps whatever handler the
      * plugin held at that moment and never picks up a later replacement.
      */
     BoostHandler BH = Main.plugin.BH;
     GameManager GM = new GameManager();
     /**
      * Stays unset until the first player command, when onCommand copies Main.plugin.BAH into it.
      */
     BallHandler BAH;
     /**
      * This RlHandlers ArenaHandler only hands out setup items, while ArH below is the inGame
      * handler that tracks live arenas.
      */
     ArenaHandler AH = new ArenaHandler();
     /**
      * Copied from Main.plugin.AH at the start of every player command, so arena lookups use the
      * plugin's current handler.
      */
     me.navy12333.inGame.ArenaHandler ArH;
     /**
      * Shared static FileManager instance, through which all arena data reads, writes, saves and
      * reloads go.
      */
     FileManager FM = FileManager.FM;
     Placeholders PH = new Placeholders();
	
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String alias, String[] args) {
		// Console and other non-player senders skip every branch and get no reply; the method just
		// returns true.
		if(sender instanceof Player){
			BAH = Main.plugin.BAH;
			ArH = Main.plugin.AH;
			Player player = (Player)sender;
			
			
			// Only the "rkl" label is handled here; any other alias routed to this executor falls
			// through without a reply.
			if(alias.equalsIgnoreCase("rkl")){
				
				
				// With no arguments, or with a first argument that matches no branch, the help
				// page is shown.
				if(args.length > 0){
					String cmd = args[0];
					if(cmd.equalsIgnoreCase("join")){
						
						if(player.hasPermission("rkl.join")){
							
							// Exactly two arguments are needed, so both "/rkl join" and "/rkl join
							// a b" get the not-enough-arguments message.
							if(args.length == 2){
								// The name is lowercased so that later config paths and ArH keys
								// use it, e.g. "/rkl join Stadium" reads
								// "RocketLeague.Arenas.stadium.readyToPlay".
								String arenaName = args[1].toLowerCase();
								boolean arenaExists = false;
								// Only the direct children of the arenas section are scanned
								// (getKeys(false)), and each is compared case-insensitively with
								// the requested name.
								Set<String> arenas = FM.getARData().getConfigurationSection("RocketLeague.Arenas").getKeys(false);
								for (String arena : arenas){
									
									if(arena.equalsIgnoreCase(arenaName)){
										arenaExists = true;
									}
									
								}
								
								if(arenaExists == true){
									
									// Bukkit's getBoolean yields false for a missing path, so an
									// arena whose readyToPlay was never written counts as not
									// ready and goes to ArenaCheck.
									boolean readyToPlay = FM.getARData().getBoolean("RocketLeague.Arenas." + arenaName+".readyToPlay");
									if(readyToPlay){
										
										// The one-arena-per-player rule is checked before any
										// queueing happens.
										boolean inArena = new CheckPlayerInArena().execute(player.getUniqueId());
										if(!inArena){
											
											// If ArH already has a live Arena under this name, it
											// is reused so that queued players share one instance;
											// otherwise a new Arena is built from the name and
											// queued.
											if(ArH.getArenas().containsKey(arenaName)){
												
												Arena arena = ArH.getArenas().get(arenaName);
												GM.playerWaitingInQueue(player, arena);
												
											}else{
												
												Arena arena = new Arena(arenaName);
												GM.playerWaitingInQueue(player, arena);
												
											}
											
											
										}else{
											
											player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cSorry, but you cannot play in 2 arenas at once!"));
											
										}
										
									}else{
										
										// Arenas not yet flagged ready are handed to ArenaCheck
										// along with the player and FM, which decides what the
										// player is told.
										new ArenaCheck().execute(arenaName, player, FM);
										
									}
								
								}else{
									
									player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cSorry, but that arena does not exist!"));
									
								}
								
							}else{
								
								player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cSorry, but there aren't enough arguements here!"));
								
							}
							
						}else{
							
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cSorry, but you do not have the permission for that command."));
							
						}
						
					}else if(cmd.equalsIgnoreCase("leave")){
						
						if(player.hasPermission("rkl.leave")){
							
							// Membership is checked first so that GetPlayerArena is called only
							// for a player known to be in an arena.
							boolean inArena = new CheckPlayerInArena().execute(player.getUniqueId());
							if(inArena){
								
								Arena arena = new GetPlayerArena().execute(player.getUniqueId());
								arena.playerLeave(player);
								player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&bYou have left the arena + " + arena.getArenaName()));
								
							}else{
								
								player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou aren't currently in an arena."));
								
							}
						
						}
						
					}else if(cmd.equalsIgnoreCase("tip")){
						
						// The tip branch prints a fixed message and has no permission check.
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9&m--------------------&6 Tip &9&m--------------------"));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7This plugin was made with great &llove &7and &lcare&7 by SampleDev for free."));
						player.sendMessage(" ");
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7If you would like to &lsupport&7 his work on the Rocket League plugin a tip via &bPayPal &7would be &lhugely apprechiated"));
						player.sendMessage(" ");
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7Link: &ahttps://www.paypal.me/sampledev"));
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&9&m--------------------------------------------"));
						
					}else if(cmd.equalsIgnoreCase("active")){
						
						if(player.hasPermission("rkl.active")){
							
							// A second, non-empty argument is required, and "arenas" is the only
							// value accepted.
							if(args.length > 1 && !args[1].isEmpty()){
								
								String value = args[1];
								if(value.equalsIgnoreCase("arenas")){
									
									// The header is sent before the list, so it also appears above
									// the no-arenas message.
									player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7&m---------&7 Active Arenas &7&m---------"));
									
									if(!ArH.getActiveArenas().isEmpty()){
										List<Arena> arenas = ArH.getActiveArenas();
										
										for(Arena arena : arenas){
											
											String arenaName = arena.getArenaName().toUpperCase();
											Stage stage = arena.getStage();
											
											// Only arenas in the ACTIVE stage show a score and
											// player count; any other stage shows just the name
											// and the coloured stage text.
											if(stage.equals(Stage.ACTIVE)){
												
												String stageStr = new ColourDecideForAcAUtil().StageColour(stage);
												// The template goes through PH twice, once with the
												// team one score and once with the team two score,
												// so team one is shown as red and team two as blue.
												String score = PH.teamOneScore("&c&lRed: [teamOneScore] &7- &b&lBlue: [teamTwoScore]", arena.getTeamOneScore());
												score = PH.teamTwoScore(score, arena.getTeamTwoScore());
												
												player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&f&l" + arenaName + " &7- " + stageStr + " &7- " + score + " &7- " + "&9Players: " + arena.getPlayers().size()));
												
											}else{
												
												String stageStr = new ColourDecideForAcAUtil().StageColour(stage);
												player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&f&l" + arenaName + " &7- " + stageStr));
												
											}
											
										}
										
									}else{
										
										player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cThere are currently no Rocket League arenas running."));
										
									}
									
								}else{
									
									player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&bThe correct usage is &b/rkl active arenas"));
									
								}
								
							}else{
								
								player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&bThe correct usage is &b/rkl active arenas"));
								
							}
							
						}else{
							
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cSorry, but you do not have the permission for that command."));
							
						}
						
					}else if(cmd.equalsIgnoreCase("spawnboost")){
						
						// spawnboost, spawnball, arena and config all share the single rkl.admin
						// permission.
						if(player.hasPermission("rkl.admin")){
							Location loc = player.getLocation();
							World world = player.getWorld();
							// The booster is placed one block above the player's feet position.
							loc.add(0, 1, 0);
							
							BH.SpawnBoost(loc, world);
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6One booster has been spawned at your location."));
							
						}else{
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cSorry, but you do not have the permission for that command."));
						}
						
					}else if(cmd.equalsIgnoreCase("spawnball")){
						
						if(player.hasPermission("rkl.admin")){
							Location loc = player.getLocation();
							World world = player.getWorld();
							
							// The ball is spawned five blocks along +x from the player rather than
							// on the player, and it uses Main.plugin.BAH directly.
							loc.add(5,0,0);
							
							new SpawnBall(world, loc, Main.plugin.BAH);
							
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6A ball has been spawned at your location."));
							
						}else{
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cSorry, but you do not have the permission for that command."));
						}
						
					}else if(cmd.equalsIgnoreCase("arena")){
						
						if(player.hasPermission("rkl.admin")){
							
							// Two arguments select "options" or "hub", three arguments select an
							// action plus an arena name, and any other count gets the usage text.
							if(args.length == 2){
								
								String arg2 = args[1];
								
								if(arg2.equalsIgnoreCase("options")){
									
									player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8&l-¬-¬-¬ &b&lMC Rocket League &8&l-¬-¬-¬ "));
									player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7&l&nArena Options:"));
									player.sendMessage(" ");
									player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8Game based:"));
									player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&bsetGoalRegions&7, &2setTeamSpawns&7, &bsetBoosterSpawns&7, &2setGoalAuras "));
									
								}else if(arg2.equalsIgnoreCase("hub")){
									
									// The hub is stored as separate world, x, y, z, yaw and pitch
									// keys under RocketLeague.Arenas.hub, whereas create packs its
									// ball spawn into one comma-separated string.
									String world = player.getWorld().getName();
									double x = player.getLocation().getX();
									double y = player.getLocation().getY();
									double z = player.getLocation().getZ();
									double yaw = player.getLocation().getYaw();
									double pitch = player.getLocation().getPitch();
									
									FM.getARData().set("RocketLeague.Arenas.hub.world", world);
									FM.getARData().set("RocketLeague.Arenas.hub.x", x);
									FM.getARData().set("RocketLeague.Arenas.hub.y", y);
									FM.getARData().set("RocketLeague.Arenas.hub.z", z);
									FM.getARData().set("RocketLeague.Arenas.hub.yaw", yaw);
									FM.getARData().set("RocketLeague.Arenas.hub.pitch", pitch);
									// Saving writes the changes to disk; without it the new values
									// would exist only in memory.
									FM.saveARData();
									
									player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cHub spawn set."));
									
								}else{
									
									player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cDid you mean '/rkl arena options'?"));
									
								}
								
							}else if(args.length == 3){
							
								String arg2 = args[1];
								// Lowercased so that create stores the arena under a lowercase
								// key, matching the lowercase paths join reads later.
								String arenaName = args[2].toLowerCase();
								boolean arenaExists = false;
								Set<String> arenas = FM.getARData().getConfigurationSection("RocketLeague.Arenas").getKeys(false);
								for (String arena : arenas){
									
									if(arena.equalsIgnoreCase(arenaName)){
										arenaExists = true;
									}
									
								}
								
								// For an existing arena, create is refused and the set* actions
								// hand out tools via AH; for an unknown arena, only create is
								// accepted.
								if(arenaExists){
									
									if(arg2.equalsIgnoreCase("create")){
										
										player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cThe arena " + arenaName + " already exists."));
										
									}else if(arg2.equalsIgnoreCase("setGoalRegions")){
										
										AH.giveGoalSticks(arenaName, player);
										player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&bUse these to set your goal regions."));
										
									}else if(arg2.equalsIgnoreCase("setTeamSpawns")){
										
										AH.giveTeamSpawnsSBall(arenaName, player);
										player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&bUse these to set your team spawns."));
										
									}else if(arg2.equalsIgnoreCase("setBoosterSpawns")){
										
										AH.giveBoosterSpawnGold(arenaName, player);
										player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&bUse these to set your booster spawns."));
										
									}else if(arg2.equalsIgnoreCase("setGoalAuras")){
										
										AH.giveAuraRegionsBricks(arenaName, player);
										player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&bUse these to set the regions for the goal auras."));										
										
									}else{
										
										player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&b&lYou're missing arguments!"));
										player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c/rkl arena [action] [arenaName]"));
										player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cRun '/rkl arena options' to see possible actions!"));
										
									}
								
								}else{
									
									if(arg2.equalsIgnoreCase("create")){
								
										String world = player.getWorld().getName();
										double x = player.getLocation().getX();
										double y = player.getLocation().getY();
										double z = player.getLocation().getZ();
										double yaw = player.getLocation().getYaw();
										double pitch = player.getLocation().getPitch();
										// For example, world "world" at x=10.5, y=64.0, z=-3.2
										// with yaw=90.0 and pitch=0.0 gives
										// "world,10.5,64.0,-3.2,90.0,0.0"; yaw and pitch are
										// floats widened to double.
										String location = world + "," + x + "," + y + "," + z + "," + yaw + "," + pitch;
										
										// Each position key is seeded with the string "{}" so the
										// new arena section holds the full set of keys from the
										// start.
										FM.getARData().set("RocketLeague.Arenas." + arenaName + ".redGoalPos", "{}");
										FM.getARData().set("RocketLeague.Arenas." + arenaName + ".blueGoalPos", "{}");
										FM.getARData().set("RocketLeague.Arenas." + arenaName + ".redGoalAuraPos", "{}");
										FM.getARData().set("RocketLeague.Arenas." + arenaName + ".blueGoalAuraPos", "{}");
										FM.getARData().set("RocketLeague.Arenas." + arenaName + ".redSpawns", "{}");
										FM.getARData().set("RocketLeague.Arenas." + arenaName + ".blueSpawns", "{}");
										FM.getARData().set("RocketLeague.Arenas." + arenaName + ".boosterSpawns", "{}");
										FM.getARData().set("RocketLeague.Arenas." + arenaName + ".ballSpawn", location);
										FM.getARData().set("RocketLeague.Arenas." + arenaName + ".world", world);
										// New arenas default to 4 needed players and readyToPlay
										// false, so join sends players to ArenaCheck until
										// something sets the flag to true.
										FM.getARData().set("RocketLeague.Arenas." + arenaName + ".neededPlayers", 4);
										FM.getARData().set("RocketLeague.Arenas." + arenaName + ".readyToPlay", false);
										FM.saveARData();
										
										player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&b" + arenaName + " has been created"));
										
									}else{
										
										player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cThe arena " + arenaName+" does not exists."));
										player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cIf you wish to create an arena called " + arenaName));
										player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cUse the command &6/rkl arena create " + arenaName));
										
									}
									
								}
								
							}else{
								
								player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&b&lYou're missing arguments!"));
								player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c/rkl arena [action] [arenaName]"));
								player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cRun '/rkl arena options' to see possible actions!"));
								
							}
							
						}else{
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cSorry, but you do not have the permission for that command."));
						}
							
					}else if(cmd.equalsIgnoreCase("config")){
						
						if(player.hasPermission("rkl.admin")){
							// Only the exact form "config reload <name>" is accepted; every other
							// shape prints the usage text.
							if(args.length == 3){
								String arg2 = args[1];
								if(arg2.equalsIgnoreCase("reload")){
									// The name is lowercased and any ".yml" is removed before
									// matching, e.g. "RocketLeague.YML" becomes "rocketleague.yml"
									// and then "rocketleague", which matches "RocketLeague"
									// case-insensitively.
									String arg3 = args[2].toLowerCase().replace(".yml", "");
									if(arg3.equalsIgnoreCase("RocketLeague")){
										
										FM.reloadRLData();
										player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&aRocketLeague.yml reloaded."));
										
									}else if(arg3.equalsIgnoreCase("Messages")){
										
										FM.reloadMSData();
										player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&aMessages.yml reloaded."));
										
									}else if(arg3.equalsIgnoreCase("Arenas")){
									
										FM.reloadARData();
										player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&aArenas.yml reloaded."));
										
									}else{
										
										// Unknown names are echoed back in their lowercased,
										// suffix-stripped form, e.g. "Foo.yml" gives "foo.yml not
										// found."
										player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c" + arg3+".yml not found."));
										
									}
								}else{
									player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cWrong arguments!"));
									player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c/rkl config reload [configName]"));
								}
							}else{
								player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cWrong arguments!"));
								player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c/rkl config reload [configName]"));
							}		
						}else{
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cSorry, but you do not have the permission for that command."));
						}
						
					}else{
						
						helpPage(player);
						
					}
					
				}else{
					
					helpPage(player);
					
				}
				
			}
			
		}
				
		// Returning true stops Bukkit from printing the command's usage text, including for
		// non-player senders and unhandled aliases.
		return true;
		
}
	
	/**
	 * Sends the command list as plain coloured lines, then ends with one clickable chat component.
	 */
	public void helpPage(Player player){
		
		//HELP PAGE
		
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8&l-¬-¬-¬ &b&lMC Rocket League &8&l-¬-¬-¬ "));
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7&l&nCommands:"));
		player.sendMessage(" ");
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&b&l/rkl &7- Runs this command"));
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&b&l/rkl spawnboost &7- Spawns 10 units of fuel near you"));
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&b&l/rkl spawnball &7- Spawns a ball near your location"));
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&b&l/rkl arena &7- Main arena command"));
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&b&l/rkl arena hub &7- Sets hub point for players"));
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&b&l/rkl config reload &7- Reloads selected .YML file"));
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&b&l/rkl active arenas &7- Shows stats about running arenas"));
		player.sendMessage(" ");
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&b&l/rkl tip &7- Link to SampleDev's PayPal.me"));
		player.sendMessage(" ");
		
		// A BungeeCord TextComponent is used because plain sendMessage strings cannot carry hover
		// or click events.
		TextComponent msg = new TextComponent("Coded by SampleDev");
		msg.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(ChatColor.BLUE + "Click to see his profile!").create()));
		// Clicking the component opens a web profile page, and hovering shows the blue prompt set
		// above.
		msg.setClickEvent(new ClickEvent(ClickEvent.Action.OPEN_URL, "https://www.spigotmc.org/members/sampledev.10000/"));
		msg.setColor(net.md_5.bungee.api.ChatColor.GOLD);
		msg.setUnderlined(true);
		
		// Components must go through player.spigot().sendMessage, since Player.sendMessage only
		// takes plain strings.
		player.spigot().sendMessage(msg);
		
	}

}
