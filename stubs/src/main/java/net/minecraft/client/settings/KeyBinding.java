// Stand-in for Minecraft 1.14.4.
package net.minecraft.client.settings;

public class KeyBinding {
	private final String description;
	public int pressTime;

	/**
	 * Key code and category are dropped; Minecraft keeps both.
	 */
	public KeyBinding(String description, int keyCode, String category) { this.description = description; }
	public String getKeyDescription() { return description; }
	public boolean isPressed() { return pressTime > 0 && pressTime-- > 0; }
}
