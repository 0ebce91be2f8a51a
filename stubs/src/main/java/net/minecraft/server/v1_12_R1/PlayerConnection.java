// Part of the Minecraft server stand-in (stubs/), not the real server API.
package net.minecraft.server.v1_12_R1;

/**
 * The network is not rebuilt: a GAME_INFO chat packet becomes the player's action bar text, others
 * are dropped.
 */
public class PlayerConnection {

	public String actionBar = "";

	public void sendPacket(Packet packet) {
		if (packet instanceof PacketPlayOutChat && ((PacketPlayOutChat) packet).type == ChatMessageType.GAME_INFO) {
			actionBar = ((PacketPlayOutChat) packet).component.getText();
		}
	}
}
