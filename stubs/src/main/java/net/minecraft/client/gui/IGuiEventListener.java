// Stand-in for Minecraft 1.14.4.
package net.minecraft.client.gui;

public interface IGuiEventListener {
	/**
	 * Abstract here; the game's interface gives it a default that returns false.
	 */
	boolean mouseClicked(double x, double y, int button);
	default boolean mouseScrolled(double x, double y, double delta) { return false; }
	default boolean charTyped(char c, int modifiers) { return false; }
}
