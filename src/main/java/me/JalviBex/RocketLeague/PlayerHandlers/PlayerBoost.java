package me.JalviBex.RocketLeague.PlayerHandlers;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.UUID;

import me.navy12333.RlMain.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftArmorStand;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

/**
 * checks if player is online and has boost
 */

public class PlayerBoost {
		
	/**
	 * Maps each player's UUID to boost fuel. playerBoost rebuilds this map every run, so players
	 * who are offline drop out of it.
	 */
	HashMap<UUID, Double> playerBoostA = new HashMap<UUID, Double>();
	
	//Gets HashMap
	public HashMap<UUID, Double> getPlayerBoostA() {
		// Returns the map itself, not a copy, so changes made through it change this state
		// directly.
		return playerBoostA;
	}
	
	//Removes player boost from HashMap
	public boolean removePlayerBoostA(UUID id) {
		// Always returns true, whether or not the id was stored.
		playerBoostA.remove(id);
		return true;
	}
	
	//Puts player boost into HashMap
	public boolean putPlayerBoostA(UUID id, Double dbl) {
		playerBoostA.put(id, dbl);
		return true;
	}
	
	//Clears HashMap
	public void clearPlayerBoostA() {
		playerBoostA.clear();
	}
	
	//Puts in all players that have boosts into hashmap
	public void putAllPlayerBoost(HashMap<UUID, Double> newBoost) {
		// Keys already present are overwritten with the values from newBoost.
		playerBoostA.putAll(newBoost);
	}
	
	//JBoost Script
	@SuppressWarnings("deprecation")
	public void playerBoost() {
		//New HashMap - remove players from list if they are offline
		HashMap<UUID, Double> newBoost = new HashMap<UUID, Double>();
		//if no players are stored do nothing
		if(!Main.plugin.PB.getPlayerBoostA().isEmpty()) {
			//ConcurrentModification has to be caught here
			try {
				//for loop - looks through all players stored in hashmap
				// A copy of the keys, since check4Boost changes the map while it is looped.
				for(UUID uuid : new ArrayList<UUID>(Main.plugin.PB.getPlayerBoostA().keySet())) {
					//gets player
					Player player = Bukkit.getPlayer(uuid);
					//check if player is online
					if(player != null && player.isOnline()) {
						//checks if an active boost is near player - ArmorStand on ground
						check4Boost(player);
						//getting players location
						Location location = player.getLocation();
						//getting players current world
						World world = player.getWorld();
						//checking if the item in the main hand has an itemmeta
						if(player.getInventory().getItemInMainHand().hasItemMeta()) {
							//getting items display name
							String itemName = player.getInventory().getItemInMainHand().getItemMeta().getDisplayName();
							//checking item name if it contains "Boost"
							if(itemName.contains("Boost")) {
								//get player current boost from Main Hash Map             	
								double boostamount = Main.plugin.PB.getPlayerBoostA().get(uuid);
								//Checking if boost is there
								if(boostamount >= 1) {
									//Applying boost to player
									Vector v = location.getDirection().multiply(1.3);
				                	// Replaces the player's velocity with their look direction
				                	// scaled by 1.3 rather than adding to it. Each run that
				                	// reaches here spends one fuel.
				                	player.setVelocity(v);
				                	//Creating FALLING_DUST particle
				                	world.spawnParticle(Particle.FALLING_DUST, location, 10);
				                	//Get Current Boost
				                	boostamount = Main.plugin.PB.getPlayerBoostA().get(uuid);
				                	//Taking one boost away per run
				                	boostamount = (boostamount - 1);
				                	//Putting info and adding to new hashmap
				                	newBoost.put(uuid, boostamount);
								}else { 
									//adding to new hashmap
									newBoost.put(uuid, 0.0);
								}
							}else {
								//Any other named item keeps the current boost
								newBoost.put(uuid, Main.plugin.PB.getPlayerBoostA().get(uuid));
							}
						}else {
							//If no item then player is not using boost, therefore do not decrease boost amount and readd them to the new hashmap
			        		//Checking if boost is to high
			        		double boostamount = Main.plugin.PB.getPlayerBoostA().get(uuid);
			        		// Fuel is not spent while the main hand holds no item meta, so the
			        		// stored amount is carried into the new map.
			        		if(boostamount <= 99) {
			        			//Get Current Boost
			        			boostamount = Main.plugin.PB.getPlayerBoostA().get(uuid);
			        			//Putting info and adding to new hashmap
			        			newBoost.put(uuid, boostamount);
			        		}else {
			        			//Putting info and adding to new hashmap
			        			newBoost.put(uuid, boostamount);
			        		}			        		
						}
						//Action bar for boost fuel
						playerFuelBar(player);
		        	}
				}
				//Clear Boost HashMap
				Main.plugin.PB.clearPlayerBoostA();
				//Add info form new hashmap into Main Hashmap
				Main.plugin.PB.putAllPlayerBoost(newBoost);
			}catch (ConcurrentModificationException e) {
				// Returning here skips the clear and putAll, so the stored map keeps its previous
				// values for this run.
				return;
	       	}
		}
	}
	
	//Func to check if players location equals boosts - runs for each player of list
	public void check4Boost(Player player) {
		//Creates new list for boosts
		ArrayList<ArmorStand> boost2Remove = new ArrayList<ArmorStand>();
		//get players location and world
		Location loc = player.getLocation();
		// Picking up a stand adds 25 fuel, capped at 100. For example, 50 becomes 75, and 80
		// becomes 100 because only 20 is added. The player must already have an entry in the boost
		// map.
		World world = loc.getWorld();    	
		//gets all nearby entities within 0.5 blocks
		Collection<Entity> nearbyEntitys = world.getNearbyEntities(loc, 0.5, 0.5, 0.5);
		//initlaizing variables
		boolean inList = false;
		// inList and boost are overwritten for every entity, so the last boost near the player
		// decides what happens below.
		ArmorStand boost = null;
		//for loop - loops through all nearby entities
		for(Entity ent : nearbyEntitys) {
			//checks if ent is an active boost ArmorStand
			if(Main.plugin.BH.getActiveBoosts().contains(ent) && (ent instanceof CraftArmorStand)) {
				//checks if there are any boosts2ignore
				if(!Main.plugin.BH.getBoosts2Ignore().isEmpty()) {
					//new list for boosts2ignore
					ArrayList<ArmorStand> list = Main.plugin.BH.getBoosts2Ignore();
					//For loop for list
					for(ArmorStand AS : list) {
						// Stands in the ignore list are arena boosters that are already used and
						// waiting on their timer.
						if (ent.equals(AS)) {
							//Setting to true
							inList = true;
							break;
						}else {
							//setting to false
							inList = false;
							// This is the stand picked up if no ignore-list entry matches it.
							boost = (ArmorStand) ent;
						}
					}
				}else {
					//setting to false
					inList = false;
					boost = (ArmorStand) ent;
				}              	
        	}           
		}             		
		//Checking if inList or not
		if(!inList) {
			//making sure boost isnt null
			if(boost != null) {
				//Checking if boost is dead
				if(!boost.isDead()) {
					//Maing sure not connected to an arena 
	    			boolean arenaBoost = false;
					//Settting helmet to none
					boost.setHelmet(null); 
					
					//getting player uuid
					UUID id = player.getUniqueId();
					//Getting boost amount
					double boostamount = Main.plugin.PB.getPlayerBoostA().get(id);
					//Setting addamount
					double addamount = 25;
					//Checking if boost amount is more than 74
					if(boostamount > 74) {
						//Setting new add amount
						addamount = 100-boostamount;
					}
					//Removing previous boost from player hashmap
					Main.plugin.PB.removePlayerBoostA(id);     		
					//Changing boostamount to new boostamount + 25 or new add amount
					boostamount = boostamount + addamount;
					//Putting new additions in player hashmap
					Main.plugin.PB.putPlayerBoostA(id, boostamount);
					
					//Hashmap for Connected to an arena booster				
					if(Main.plugin.BH.getBoostersInArenas().keySet().contains(boost)) {
						//Starting the booster timer
						Main.plugin.BH.putBoosterTimer(boost, 10);
						//Setting arenaBoost variable to true
	    				arenaBoost = true;
					}           			
					//If not an arena boost then it gets removed
					if(!arenaBoost) {
						//adding boost to removal list2 for broken boosts
						boost2Remove.add(boost);
	    			}else {
	    				//adds boost to ignore list from adding boosts into list
	    				Main.plugin.BH.addBoosts2Ignore(boost);
	    			}
				}
			}else {
				//adding boost to removal list1 for broken boosts
				boost2Remove.add(boost);
			}
		}        	 
		//if boost2remove list isnt empty
		if(!boost2Remove.isEmpty()) {
			//for loop for removing all boosts in the list
			for(ArmorStand b : boost2Remove) {
				//remove active boost
				Main.plugin.BH.removeActiveBoosts(b);
			}
		}
	}
	
	//Funtion for the fuel action bar
	public void playerFuelBar(Player player) {           	
    	//Gets player UUID
        UUID id = player.getUniqueId();
        //Gets boost amount of player
        double boostamount = Main.plugin.PB.getPlayerBoostA().get(id);
        //Gets and formats the NMS version
		String nmsver = Bukkit.getServer().getClass().getPackage().getName();
		
		// Keeps the text after the last dot. For example, "org.bukkit.craftbukkit.v1_12_R1" gives
		// "v1_12_R1", so the classes below follow the running server version.
		nmsver = nmsver.substring(nmsver.lastIndexOf(".") + 1);
   
		// Any reflection failure only prints a stack trace, so the fuel bar is skipped and the
		// boost run goes on.
		try {
			//Creates class for CraftPlayer
			Class<?> craftPlayerClass = Class.forName(
					"org.bukkit.craftbukkit." + nmsver + ".entity.CraftPlayer");
			//Cast player to CraftPlayer
			Object craftPlayer = craftPlayerClass.cast(player);
			//Class for PacketPlayOutChat
			Class<?> packetPlayOutChatClass = Class
					.forName("net.minecraft.server." + nmsver + ".PacketPlayOutChat");
			//Class for Packet
			Class<?> packetClass = Class.forName("net.minecraft.server." + nmsver + ".Packet");
			//Class for ChatComponentText
			Class<?> chatComponentTextClass = Class
					.forName("net.minecraft.server." + nmsver + ".ChatComponentText");
			//Class for IChatBaseComponent
			Class<?> chatBaseComponentClass = Class
					.forName("net.minecraft.server." + nmsver + ".IChatBaseComponent");
			//Class for ChatMessageType (used for enum)
			Class<?> chatMessageTypeClass = Class
					.forName("net.minecraft.server." + nmsver + ".ChatMessageType");
			//Getting enum values
			Object[] chatMessageTypes = chatMessageTypeClass.getEnumConstants();
			//Initialize chatMessageType variable as null
			Object chatMessageType = null;
			//Loopign thru found chatMessageTypes
			for (Object obj : chatMessageTypes) {
			    //If chatMessageType name is equal to "GAME_INFO" the set chatMessageType to that type
				if (obj.toString()
						.equals("GAME_INFO")) {
					//Setting chatMessageType
			        chatMessageType = obj;
		        }

		    }
			
			//Creating ChatComponentText object with message
			Object chatComponent = chatComponentTextClass.getConstructor(new Class<?>[] { String.class }).newInstance(new Object[] { ChatColor.translateAlternateColorCodes('&', "&b&lBooster Fuel: " + boostamount) });
			//Creating a PacketPlayOutChat for inventory messages, with ChatMessageType.GAME_INFO option that creates info aboce players hotbar
			Object packet = packetPlayOutChatClass.getConstructor(new Class<?>[] { chatBaseComponentClass, chatMessageTypeClass }).newInstance(new Object[] {chatComponent, chatMessageType} );
			//Send stuff
			Method getHandle = craftPlayerClass.getDeclaredMethod("getHandle");
			// getHandle returns the server-side player, whose playerConnection field sends
			// packets.
			Object handle = getHandle.invoke(craftPlayer);
			Field playerConnectionField = handle.getClass().getDeclaredField("playerConnection");
			Object playerConnection = playerConnectionField.get(handle);
			// sendPacket is looked up by its Packet parameter type, so it must be declared on the
			// connection's own class.
			Method sendPacket = playerConnection.getClass().getDeclaredMethod("sendPacket", new Class<?>[] { packetClass });
			sendPacket.invoke(playerConnection, new Object[] { packet });
			
		} catch ( Exception ex ) {
			// The stack trace is printed on every failed run.
			ex.printStackTrace();
		}
	}
}
