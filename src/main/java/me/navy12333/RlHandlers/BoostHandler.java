/*
 * Tracks boost pickups, which are small invisible armor stands wearing a gold block and named
 * "Boost". Spawning registers a stand in ActiveBoosts and the UUID map, and the arena variant also
 * records its lowercased arena name. AnimationBoost smokes and spins live stands and drops dead
 * ones from the list. BoostTimer counts down each stand's timer and, at zero, swaps the stand for
 * a fresh one at the same spot. The collections are plain lists and maps with no locking, handed
 * out directly through the getters.
 */
package me.navy12333.RlHandlers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.UUID;

import me.JalviBex.RocketLeague.Utils.RotateAroundMiddle;
import me.navy12333.RlMain.Main;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.inventory.ItemStack;

public class BoostHandler {
	
	/**
	 * Stands that AnimationBoost animates; dead ones are pruned there.
	 */
	ArrayList<ArmorStand> ActiveBoosts = new ArrayList<>();
	ArrayList<ArmorStand> Boosts2Ignore = new ArrayList<>();
	/**
	 * Stand lookup by entity UUID.
	 */
	HashMap<UUID, ArmorStand> BoosterH = new HashMap<>();
	HashMap<ArmorStand, String> BoostersInArenas = new HashMap<>();
	/**
	 * Remaining BoostTimer calls before a stand is replaced, set through putBoosterTimer.
	 */
	HashMap<ArmorStand, Integer> BoosterTimer = new HashMap<>();
	
	public ArrayList<ArmorStand> getActiveBoosts() {
		return ActiveBoosts;
	}
	public ArrayList<ArmorStand> getBoosts2Ignore() {
		return Boosts2Ignore;
	}
	public HashMap<ArmorStand, String> getBoostersInArenas() {
		return BoostersInArenas;
	}
	public HashMap<ArmorStand, Integer> getBoosterTimer() {
		return BoosterTimer;
	}
	
	public void addBoosts2Ignore(ArmorStand stand) {
		Boosts2Ignore.add(stand);
	}
	public void putBoosterTimer(ArmorStand stand, Integer time) {
		BoosterTimer.put(stand, time);
	}
	public void removeActiveBoosts(ArmorStand stand) {
		ActiveBoosts.remove(stand);
	}
	
	public void SpawnBoost(Location loc, World world) {
		ItemStack helmet = new ItemStack(Material.GOLD_BLOCK);
		
		ArmorStand boost = world.spawn(loc, ArmorStand.class);
		boost.setHelmet(helmet);
		boost.setCustomName(ChatColor.translateAlternateColorCodes('&', "&6&lBoost"));
		boost.setVisible(false);
		boost.setGravity(false);
		boost.setCustomNameVisible(true);
		boost.setSmall(true);
		
		
		UUID ID = boost.getUniqueId();
		ActiveBoosts.add(boost);
		BoosterH.put(ID, boost);
	}
	
	public void SpawnBoostinArena(Location loc, World world, String arenaName) {
		// Names are stored lowercased, so despawnArenaBoost, which matches case-sensitively, needs
		// a lowercase argument: stored "main" is not matched by "Main".
		arenaName = arenaName.toLowerCase();
		ItemStack helmet = new ItemStack(Material.GOLD_BLOCK);
		
		ArmorStand boost = world.spawn(loc, ArmorStand.class);
		boost.setHelmet(helmet);
		boost.setCustomName(ChatColor.translateAlternateColorCodes('&', "&6&lBoost"));
		boost.setVisible(false);
		boost.setGravity(false);
		boost.setCustomNameVisible(true);
		boost.setSmall(true);
		
		
		UUID ID = boost.getUniqueId();
		ActiveBoosts.add(boost);
		BoosterH.put(ID, boost);
		BoostersInArenas.put(boost, arenaName);
	}
	
	public void AnimationBoost() {
		if(ActiveBoosts != null && !ActiveBoosts.isEmpty()) {
			// Iterates a copy because dead stands are removed from ActiveBoosts inside the loop.
			ArrayList<ArmorStand> Boosts = new ArrayList<>();
			Boosts.addAll(ActiveBoosts);
			for(ArmorStand boost : Boosts) {
				Location loc = boost.getLocation();
				// The smoke plays one block above the stand's feet.
				loc = loc.add(0, 1, 0);
				World world = boost.getWorld();
				
				if(!boost.isDead()) {
					world.playEffect(loc, Effect.SMOKE, 5, 10);
					rotateBoost(boost);
				} else {
				
					ActiveBoosts.remove(boost);
				}
				
			}
		}
	}
	
	public void rotateBoost(ArmorStand boost) {
		Location loc = boost.getLocation(); //origin
		Location point = boost.getLocation(); // point
		double degrees = Main.plugin.FM.getRLData().getDouble("boostRotationSpeed"); 
		RotateAroundMiddle RT = new RotateAroundMiddle();
		point = RT.execute(loc, point, degrees);
		boost.teleport(point);
	}
	
	public void BoostTimer() {
		
		HashMap<ArmorStand, Integer> newTimes = new HashMap<>();
		ArrayList<ArmorStand> B2Rm = new ArrayList<>();
		
		// Results go into newTimes and B2Rm rather than changing the maps mid-loop. A timer set to
		// 2 becomes 1, then 0, and the stand is replaced on the third call.
		if(!BoosterTimer.keySet().isEmpty()) {
			for(ArmorStand boost : BoosterTimer.keySet()) {
				
				int timeleft = BoosterTimer.get(boost);
					
					if(timeleft > 0) {
						timeleft--;
						newTimes.put(boost, timeleft);
					} else {
						if(!boost.isDead()) {
							Location loc = boost.getLocation();
							World world = boost.getWorld();
							// The name is read before the stand is removed. A stand with a timer
							// but no arena entry gives null here, and SpawnBoostinArena's
							// toLowerCase then throws.
							String arenaName = BoostersInArenas.get(boost);
							boost.remove();
							Boosts2Ignore.remove(boost);
							ActiveBoosts.remove(boost);
							BoosterH.remove(boost.getUniqueId());
							
							// Removes every armor stand within one block on each axis, so no other
							// stand is left at the spot before the new one appears.
							Collection<Entity> entitys = world.getNearbyEntities(loc, 1, 1, 1);
							for(Entity ent : entitys) {
								if(ent instanceof ArmorStand) {
									ent.remove();
								}
							}
							
							// The new stand gets its own BoostersInArenas entry, which survives
							// because B2Rm holds only the old stand.
							SpawnBoostinArena(loc, world, arenaName);
							
						} else {
							Boosts2Ignore.remove(boost);
							ActiveBoosts.remove(boost);
							BoosterH.remove(boost.getUniqueId());
						}
						B2Rm.add(boost);
					}
			}
			
			// Zeroed entries are dropped because newTimes holds only the decremented ones; callers
			// keeping an earlier getBoosterTimer reference now hold a stale map.
			BoosterTimer = new HashMap<>();
			BoosterTimer.putAll(newTimes);
			for(ArmorStand B2 : B2Rm) {
				BoostersInArenas.remove(B2);
			}
		}
	}
	
	public void DespawnBoost() {
		// Stands leave the world but stay listed until AnimationBoost finds them dead.
		for(ArmorStand Boost : ActiveBoosts) {
			if(!Boost.isDead()) {
				Location loc = Boost.getLocation();
				// The stand's chunk is loaded before remove and unloaded after it.
				loc.getWorld().loadChunk(loc.getChunk());
				Boost.remove();
				loc.getWorld().unloadChunk(loc.getChunk());
			}
		}
	}
	
	public void despawnArenaBoost(String arenaName) {
		ArrayList<ArmorStand> rem = new ArrayList<>();
		for(ArmorStand Boost : BoostersInArenas.keySet()) {
			String arena = BoostersInArenas.get(Boost);
			// This is a substring test, so "arena1" also matches a stored "arena10".
			if(arena.contains(arenaName)) {
				if(!Boost.isDead()) {
					Location loc = Boost.getLocation();
					loc.getWorld().loadChunk(loc.getChunk());
					Boost.remove();
					loc.getWorld().unloadChunk(loc.getChunk());
				}
				
				rem.add(Boost);
			}
		}
		
		// Removal waits until after the loop so the keySet is not changed while it is being
		// iterated.
		for(ArmorStand rm : rem) {
			BoostersInArenas.remove(rm);
			BoosterH.remove(rm.getUniqueId());
			ActiveBoosts.remove(rm);
			Boosts2Ignore.remove(rm);
		}
	}
}
