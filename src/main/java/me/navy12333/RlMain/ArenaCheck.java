/*
 * Checks that an arena has all eight required setup entries and, if so, marks it playable. The
 * entries are tested in a fixed order inside nested conditions, and only the first unset one is
 * reported to the player. On success the readyToPlay flag is written to the arena data, which is
 * then saved, and the player is asked to join again.
 */
package me.navy12333.RlMain;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class ArenaCheck {

	/**
	 * Returns true only when none of the eight entries is unset. Any failure sends exactly one
	 * message naming the first unset entry and returns false.
	 */
	public boolean execute(String arenaName, Player player, FileManager FM) {

		// An entry counts as unset when its stored value equals the literal text "{}". The red
		// goal is tested first, so an arena with nothing set reports only the red goal.
		if (!FM.getARData().get("RocketLeague.Arenas." + arenaName + ".redGoalPos").equals("{}")) {
			if (!FM.getARData().get("RocketLeague.Arenas." + arenaName + ".blueGoalPos").equals("{}")) {
				if (!FM.getARData().get("RocketLeague.Arenas." + arenaName + ".redGoalAuraPos").equals("{}")) {
					if (!FM.getARData().get("RocketLeague.Arenas." + arenaName + ".blueGoalAuraPos").equals("{}")) {
						if (!FM.getARData().get("RocketLeague.Arenas." + arenaName + ".redSpawns").equals("{}")) {
							if (!FM.getARData().get("RocketLeague.Arenas." + arenaName + ".blueSpawns").equals("{}")) {
								if (!FM.getARData().get("RocketLeague.Arenas." + arenaName + ".boosterSpawns")
										.equals("{}")) {
									if (!FM.getARData().get("RocketLeague.Arenas." + arenaName + ".ballSpawn")
											.equals("{}")) {

										// The flag is set before saveARData is called so that the
										// saved data includes it.
										FM.getARData().set("RocketLeague.Arenas." + arenaName + ".readyToPlay", true);
										FM.saveARData();
										player.sendMessage(ChatColor.translateAlternateColorCodes('&',
												"&cThe arena " + arenaName + " has been checked and is now playable."));
										player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cPlease join again."));
										// This is the only path that returns true.
										return true;
									} else {
										player.sendMessage(ChatColor.translateAlternateColorCodes('&',
												"&cThe arena " + arenaName + " is currently unplayable. The ball spawn has not been set."));
									}
								} else {
									player.sendMessage(ChatColor.translateAlternateColorCodes('&',
											"&cThe arena " + arenaName + " is currently unplayable. The booster spawns have not been set."));
								}
							} else {
								player.sendMessage(ChatColor.translateAlternateColorCodes('&',
										"&cThe arena " + arenaName + " is currently unplayable. The blue spawns have not been set."));
							}
						} else {
							player.sendMessage(ChatColor.translateAlternateColorCodes('&',
									"&cThe arena " + arenaName + " is currently unplayable. The red spawns have not been set."));
						}
					} else {
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								"&cThe arena " + arenaName + " is currently unplayable. The blue goal auras have not been set."));
					}
				} else {
					player.sendMessage(ChatColor.translateAlternateColorCodes('&',
							"&cThe arena " + arenaName + " is currently unplayable. The red goal auras have not been set."));
				}
			} else {
				player.sendMessage(ChatColor.translateAlternateColorCodes('&',
						"&cThe arena " + arenaName + " is currently unplayable. The blue goal has not been set."));
			}
		} else {
			player.sendMessage(ChatColor.translateAlternateColorCodes('&',
					"&cThe arena " + arenaName + " is currently unplayable. The red goal has not been set."));
		}

		// Reached after any single failure message, with readyToPlay left unchanged.
		return false;

	}

}
