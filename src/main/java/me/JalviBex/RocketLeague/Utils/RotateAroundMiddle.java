package me.JalviBex.RocketLeague.Utils;

import org.bukkit.Location;

public class RotateAroundMiddle {
	//Rotates the yaw of point by the given degrees
	public Location execute(Location middle, Location point, double degrees) {
		//Only the yaw is changed, middle is not used
		float oldyaw = (point.getYaw()) % 360f;
		// Java's % keeps the sign, so a yaw of 10 turned by -30 gives -20.
		point.setYaw((float) ((oldyaw + degrees) % 360));

		// Returns the same Location that was passed in, now changed.
		return point;
	}

}
