// Stand-in for Minecraft 1.14.4.
package net.minecraft.client.gui.widget;

import net.minecraft.client.*;
import net.minecraft.client.gui.*;

public abstract class Widget extends AbstractGui implements IGuiEventListener {
	public int x, y, width, height;
	public boolean active = true;
	protected String message;

	public Widget(int x, int y, int w, int h, String message) { this.x = x; this.y = y; width = w; height = h; this.message = message; }
	public String getMessage() { return message; }
	public void render(int mx, int my, float t) { Minecraft.getInstance().fontRenderer.func_211126_b(message, x, y, -1); }
	public void onClick(double mx, double my) {}
	public boolean isMouseOver(double mx, double my) { return mx >= x && my >= y && mx < x + width && my < y + height; }
	/**
	 * Any mouse button counts here, while Minecraft's widget answers only the left button and
	 * plays a click sound.
	 */
	public boolean mouseClicked(double mx, double my, int b) { boolean hit = active && isMouseOver(mx, my); if (hit) onClick(mx, my); return hit; }
}
