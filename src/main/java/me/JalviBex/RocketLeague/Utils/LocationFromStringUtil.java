package me.JalviBex.RocketLeague.Utils;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class LocationFromStringUtil {
	
	/**
	 * Reads a "world,x,y,z,yaw,pitch" string into a Location in that world. A world the server does
	 * not have gives a Location with no world.
	 */
	public Location execute(String location, String arenaName) {
		//Splitting the stored string at its commas
		String[] parts = location.split(",");
		//Building the location from its parts
		return new Location(Bukkit.getWorld(parts[0]), Double.parseDouble(parts[1]), Double.parseDouble(parts[2]),
				Double.parseDouble(parts[3]), Float.parseFloat(parts[4]), Float.parseFloat(parts[5]));
	}

}
