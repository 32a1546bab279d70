// Stand-in for Minecraft 1.14.4: input.
package net.minecraft.client.gui;

public interface IGuiEventListener {
	default boolean mouseClicked(double x, double y, int button) { return false; }
	default boolean mouseScrolled(double x, double y, double delta) { return false; }
	default boolean charTyped(char c, int modifiers) { return false; }
	default boolean keyPressed(int key, int scanCode, int modifiers) { return false; }
}
