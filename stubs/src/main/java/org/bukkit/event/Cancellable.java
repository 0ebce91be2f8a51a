// Part of the Minecraft server stand-in (stubs/), not the real server API.
package org.bukkit.event;

public interface Cancellable {

	boolean isCancelled();

	void setCancelled(boolean cancel);
}
