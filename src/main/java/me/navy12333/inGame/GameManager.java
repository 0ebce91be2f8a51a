/*
 * Handles a player's path into and through a match. Queue requests are checked against the ban map
 * and the arena's stage, then addPlayer registers the player. setTeam splits a list of players
 * between two teams and equips them, and TpPlayers then sends each teamed player to a random spawn
 * for their team, read from the arena file. BannedPlayersTimer counts each online player's ban
 * down by one per call. Ban times and early quits are kept in the shared ArenaData taken from the
 * plugin.
 */
package me.navy12333.inGame;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import me.JalviBex.RocketLeague.Utils.LocationFromStringUtil;
import me.JalviBex.RocketLeague.Utils.Placeholders;
import me.navy12333.RlMain.FileManager;
import me.navy12333.RlMain.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scoreboard.DisplaySlot;

public class GameManager {
	
	/**
	 * Read from the plugin once, when the object is built, so a later replacement of the plugin's
	 * ArenaData is not seen here.
	 */
	ArenaData AD = Main.plugin.AD;
	FileManager FM = FileManager.FM;
	Placeholders PH = new Placeholders();
	public static GameManager GM;
	public GameManager getGM(){
		return this;
	}
	
	/**
	 * A banned player is refused and told their remaining ban time. Otherwise the player is added
	 * in any stage other than ACTIVE, including CLOSED and ENDING.
	 */
	public void playerWaitingInQueue(Player player, Arena arena) {
		UUID id = player.getUniqueId();
		if(!AD.getBannedPlayers().containsKey(id)){
			if(!arena.stage.equals(Stage.ACTIVE))
			{
				addPlayer(player, arena);
			}else
			{
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', FM.getMSData().getString("Game-Already-Running")));
			}
		}else
		{
			int seconds = AD.getBannedPlayers().get(id);
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', FM.getMSData().getString("Player-Banned-From-Matches")));
			String message = FM.getMSData().getString("Player-Banned-Time-Left");
			message = PH.banSecondsLeft(message, seconds);
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
		}
	}

	public void addPlayer(Player player, Arena arena)
	{
		UUID id = player.getUniqueId();
		arena.addPlayer(id);
	}
	
	/**
	 * Gives each player a team by list position, a wool helmet, survival mode, a title, a cleared
	 * sidebar and a Boost slime ball in inventory slot 1.
	 */
	public void setTeam(Arena arena, ArrayList<Player> players)
	{
		double PlayerCount = 0;
		for(Player player : players){
			UUID id = player.getUniqueId();
			if(!(PlayerCount == 0)){
				// odd positions in the list join red, even positions join blue
				double PlayerCount2 = (PlayerCount+1)/2;
				// The fraction part of (index+1)/2 picks the team: index 2 gives 1.5, fraction .5,
				// so TEAM_ONE; index 3 gives 2.0, fraction 0, so TEAM_TWO.
				int PC = (int) PlayerCount2;
				PlayerCount2-=PC;
				if(PlayerCount2 == .5){
					arena.setTeam(id, Teams.TEAM_ONE);
					player.getInventory().setHelmet(new ItemStack(Material.WOOL, 1, (short)14));
					player.setGameMode(GameMode.SURVIVAL);
					String title = ChatColor.translateAlternateColorCodes('&', "&c&lRED");
					String subtitle = ChatColor.translateAlternateColorCodes('&', "&cThis is the team you're on");
					player.sendTitle(title, subtitle, 10, 30, 10);
				}else{
					arena.setTeam(id, Teams.TEAM_TWO);
					player.getInventory().setHelmet(new ItemStack(Material.WOOL, 1, (short)3));
					player.setGameMode(GameMode.SURVIVAL);
					String title = ChatColor.translateAlternateColorCodes('&', "&b&lBLUE");
					String subtitle = ChatColor.translateAlternateColorCodes('&', "&bThis is the team you're on");
					player.sendTitle(title, subtitle, 10, 30, 10);
				}
			}else
			{
				arena.setTeam(id, Teams.TEAM_ONE);
				player.getInventory().setHelmet(new ItemStack(Material.WOOL, 1, (short)14));
				player.setGameMode(GameMode.SURVIVAL);
				String title = ChatColor.translateAlternateColorCodes('&', "&c&lRED");
				String subtitle = ChatColor.translateAlternateColorCodes('&', "&cThis is the team you're on");
				player.sendTitle(title, subtitle, 10, 30, 10);
			}
			player.getScoreboard().clearSlot(DisplaySlot.SIDEBAR);
			ItemStack item = new ItemStack(Material.SLIME_BALL);
			ItemMeta itemmeta = item.getItemMeta();
			itemmeta.setDisplayName(ChatColor.GOLD + "" + ChatColor.BOLD + "Boost");
			item.setItemMeta(itemmeta);
			player.getInventory().setItem(1, item);
			PlayerCount+=1;
		}
	}
	
	/**
	 * Records the player's UUID as an early quitter in the shared ArenaData.
	 */
	public void playerLeftMatch(Player player)
	{
		UUID id = player.getUniqueId();
		AD.putPlayerEarlyQuit(id);
	}
	
	/**
	 * Players who are offline or have no team are skipped. TEAM_ONE uses the redSpawns list and
	 * every other team uses blueSpawns, and each teleported player gets putPlayerBoostA with 40.0.
	 * Each spawn list must be non-empty, because Random.nextInt(0) throws.
	 */
	public void TpPlayers(Arena arena, ArrayList<UUID> players)
	{
		List<String> redSpawns = FM.getARData().getStringList("RocketLeague.Arenas." + arena.arenaName + ".redSpawns");
		List<String> blueSpawns = FM.getARData().getStringList("RocketLeague.Arenas." + arena.arenaName + ".blueSpawns");
		Random rand = new Random();
		
		for(UUID playerID : players){
			Player player = Bukkit.getPlayer(playerID);
			if(player != null && player.isOnline()){
				UUID id = player.getUniqueId();
				if(arena.teams.containsKey(id)){
					Teams team = arena.teams.get(id);
					if(!team.equals(null))
					{
						if(team.equals(Teams.TEAM_ONE))
						{
							int number = rand.nextInt(redSpawns.size());
							Location spawn = new LocationFromStringUtil().execute(redSpawns.get(number), arena.arenaName);
							player.teleport(spawn);
							Main.plugin.PB.putPlayerBoostA(id, 40.0);
						}else
						{
							int number = rand.nextInt(blueSpawns.size());
							Location spawn = new LocationFromStringUtil().execute(blueSpawns.get(number), arena.arenaName);
							player.teleport(spawn);
							Main.plugin.PB.putPlayerBoostA(id, 40.0);
						}
					}
				}
			}
		}
	}
	/**
	 * GameManagerEffect calls this on each run. Each call lowers an online player's time by one,
	 * and at 0 the player gets the lifted message and is left out of the rebuilt map. For example,
	 * 2 becomes 1, then 0, then the ban is removed.
	 */
	public void BannedPlayersTimer()
	{
		HashMap<UUID, Integer> newTimes = new HashMap<UUID, Integer>();
		if(!AD.getBannedPlayers().isEmpty() && !AD.getBannedPlayers().keySet().equals(null))
		{
			HashMap<UUID, Integer> BP = AD.getBannedPlayers();
			for(UUID id : BP.keySet()){
				if(Bukkit.getPlayer(id) != null){
				Player player = Bukkit.getPlayer(id);
				if(player.isOnline()){
				int TimeLeft = BP.get(id);
					if(TimeLeft > 0)
					{
						TimeLeft--;
						newTimes.put(id, TimeLeft);
					}else
					{
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', FM.getMSData().getString("Player-Ban-Lifted")));
					}
				}
				}else{
					// An offline player's ban is kept as it is until they are back.
					newTimes.put(id, BP.get(id));
				}
			}
			// The map is rebuilt from newTimes, so a ban only ends once it has run out while its
			// player was online.
			AD.clearBannedPlayers();
			AD.putAllBannedPlayers(newTimes);
		}
	}
}
