/*
 * Builds named setup items and puts them into a player's inventory so arena positions can be
 * configured by clicking with them. Each method creates one or two item stacks of a fixed
 * material, with an &-coded display name and two lore lines, the second carrying the given arena
 * name. It then writes the meta back and calls addItem. No state is kept between calls, so the
 * methods can be called in any order and as often as needed.
 */
package me.navy12333.RlHandlers;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ArenaHandler {
	
	/**
	 * Gives a red and a blue stick for goal positions, built the same way apart from the colour
	 * codes and team name.
	 */
	public void giveGoalSticks(String arenaName, Player player) {
		ItemStack TeamOneStick = new ItemStack(Material.STICK);
		ItemMeta TeamOneStickMeta = TeamOneStick.getItemMeta();
		// translateAlternateColorCodes turns each '&' code into a real colour code, so "&c&l"
		// gives a bold red name.
		TeamOneStickMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&c&lRed Team Goal"));
		ArrayList<String> TeamOneLore = new ArrayList<String>();
		TeamOneLore.add(ChatColor.translateAlternateColorCodes('&', "&cClick to add a position"));
		// The arena name is joined after the colour code, so arena "main" reads "Arena: main" in
		// red; a null name would print as "null".
		TeamOneLore.add(ChatColor.translateAlternateColorCodes('&', "&cArena: " + arenaName));
		TeamOneStickMeta.setLore(TeamOneLore);
		
		ItemStack TeamTwoStick = new ItemStack(Material.STICK);
		ItemMeta TeamTwoStickMeta = TeamTwoStick.getItemMeta();
		TeamTwoStickMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&b&lBlue Team Goal"));
		ArrayList<String> TeamTwoLore = new ArrayList<String>();
		TeamTwoLore.add(ChatColor.translateAlternateColorCodes('&', "&bClick to add a position"));
		TeamTwoLore.add(ChatColor.translateAlternateColorCodes('&', "&bArena: " + arenaName));
		TeamTwoStickMeta.setLore(TeamTwoLore);
		
		// Edits sit on the meta objects and only reach the stacks through setItemMeta, so this
		// must come after every setter above.
		TeamOneStick.setItemMeta(TeamOneStickMeta);
		TeamTwoStick.setItemMeta(TeamTwoStickMeta);
		player.getInventory().addItem(TeamOneStick);
		player.getInventory().addItem(TeamTwoStick);
	}
	
	/**
	 * Gives a red and a blue slime ball for team spawn points, using the same build pattern as the
	 * goal sticks.
	 */
	public void giveTeamSpawnsSBall(String arenaName, Player player) {
		ItemStack TeamOneSlime = new ItemStack(Material.SLIME_BALL);
		ItemMeta TeamOneSlimeMeta = TeamOneSlime.getItemMeta();
		TeamOneSlimeMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&c&lRed Team Spawns"));
		ArrayList<String> TeamOneLore = new ArrayList<String>();
		TeamOneLore.add(ChatColor.translateAlternateColorCodes('&', "&cClick to add a spawnpoint."));
		TeamOneLore.add(ChatColor.translateAlternateColorCodes('&', "&cArena: " + arenaName));
		TeamOneSlimeMeta.setLore(TeamOneLore);
		
		ItemStack TeamTwoSlime = new ItemStack(Material.SLIME_BALL);
		ItemMeta TeamTwoSlimeMeta = TeamTwoSlime.getItemMeta();
		TeamTwoSlimeMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&b&lBlue Team Spawns"));
		ArrayList<String> TeamTwoLore = new ArrayList<String>();
		TeamTwoLore.add(ChatColor.translateAlternateColorCodes('&', "&bClick to add a spawnpoint."));
		TeamTwoLore.add(ChatColor.translateAlternateColorCodes('&', "&bArena: " + arenaName));
		TeamTwoSlimeMeta.setLore(TeamTwoLore);
		
		TeamOneSlime.setItemMeta(TeamOneSlimeMeta);
		TeamTwoSlime.setItemMeta(TeamTwoSlimeMeta);
		player.getInventory().addItem(TeamOneSlime);
		player.getInventory().addItem(TeamTwoSlime);
	}
	
	/**
	 * Gives a single gold ingot for booster spawn points, since boosts are not split by team.
	 */
	public void giveBoosterSpawnGold(String arenaName, Player player) {
		ItemStack BoosterGold = new ItemStack(Material.GOLD_INGOT);
		ItemMeta BoosterGoldMeta = BoosterGold.getItemMeta();
		BoosterGoldMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&6&lBooster Fuel Spawns"));
		ArrayList<String> BoosterLore = new ArrayList<String>();
		BoosterLore.add(ChatColor.translateAlternateColorCodes('&', "&6Click to add a spawnpoint."));
		BoosterLore.add(ChatColor.translateAlternateColorCodes('&', "&6Arena: " + arenaName));
		BoosterGoldMeta.setLore(BoosterLore);
		
		BoosterGold.setItemMeta(BoosterGoldMeta);
		player.getInventory().addItem(BoosterGold);
	}
	
	/**
	 * Gives red and blue bricks for goal aura positions.
	 */
	public void giveAuraRegionsBricks(String arenaName, Player player) {
		ItemStack TeamOneBrick = new ItemStack(Material.CLAY_BRICK);
		ItemMeta TeamOneBrickMeta = TeamOneBrick.getItemMeta();
		TeamOneBrickMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&c&lRed Team Goal Aura"));
		ArrayList<String> TeamOneLore = new ArrayList<String>();
		// Both bricks use gold (&6) lore, so only the display name tells the two teams apart.
		TeamOneLore.add(ChatColor.translateAlternateColorCodes('&', "&6Click to add a position"));
		TeamOneLore.add(ChatColor.translateAlternateColorCodes('&', "&6Arena: " + arenaName));
		TeamOneBrickMeta.setLore(TeamOneLore);
		
		ItemStack TeamTwoBrick = new ItemStack(Material.CLAY_BRICK);
		ItemMeta TeamTwoBrickMeta = TeamTwoBrick.getItemMeta();
		TeamTwoBrickMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&b&lBlue Team Goal Aura"));
		ArrayList<String> TeamTwoLore = new ArrayList<String>();
		TeamTwoLore.add(ChatColor.translateAlternateColorCodes('&', "&6Click to add a position"));
		TeamTwoLore.add(ChatColor.translateAlternateColorCodes('&', "&6Arena: " + arenaName));
		TeamTwoBrickMeta.setLore(TeamTwoLore);
		
		TeamOneBrick.setItemMeta(TeamOneBrickMeta);
		TeamTwoBrick.setItemMeta(TeamTwoBrickMeta);
		player.getInventory().addItem(TeamOneBrick);
		player.getInventory().addItem(TeamTwoBrick);
	}
}
