// Part of the Minecraft server stand-in (stubs/), not the real server API.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

/**
 * A block is AIR unless the console placed a sign there.
 */
public class Block {

	private final World world;
	private final int x;
	private final int y;
	private final int z;
	private final String[] lines;

	public Block(World world, int x, int y, int z, String[] lines) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.lines = lines;
	}

	public Material getType() {
		return lines == null ? Material.AIR : Material.SIGN_POST;
	}

	public BlockState getState() {
		if (lines == null) {
			return new BlockState() {
			};
		}
		return new Sign() {
			@Override
			public String[] getLines() {
				return lines.clone();
			}

			@Override
			public String getLine(int index) {
				return lines[index];
			}
		};
	}

	public Location getLocation() {
		return new Location(world, x, y, z, 0, 0);
	}
}
