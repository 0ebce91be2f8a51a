// Part of the Minecraft server stand-in (stubs/), not the real server API.
package org.bukkit;

/**
 * The stand-in keeps its one world in memory, so a chunk carries nothing to load.
 */
public class Chunk {
}
