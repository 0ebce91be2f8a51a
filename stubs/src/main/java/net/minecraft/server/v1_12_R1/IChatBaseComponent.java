// Part of the Minecraft server stand-in (stubs/), not the real server API.
package net.minecraft.server.v1_12_R1;

public interface IChatBaseComponent {

	String getText();
}
