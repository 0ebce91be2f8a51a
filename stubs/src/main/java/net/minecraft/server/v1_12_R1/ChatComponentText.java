// Part of the Minecraft server stand-in (stubs/), not the real server API.
package net.minecraft.server.v1_12_R1;

public class ChatComponentText implements IChatBaseComponent {

	private final String text;

	public ChatComponentText(String text) {
		this.text = text;
	}

	@Override
	public String getText() {
		return text;
	}
}
