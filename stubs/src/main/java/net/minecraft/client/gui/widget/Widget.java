// Stand-in for Minecraft 1.14.4: a widget.
package net.minecraft.client.gui.widget;

import net.minecraft.client.*;
import net.minecraft.client.gui.*;

public abstract class Widget extends AbstractGui implements IGuiEventListener {
	public int x, y, width, height;
	public boolean active = true, visible = true;
	protected String message;

	public Widget(int x, int y, int w, int h, String message) { this.x = x; this.y = y; width = w; height = h; this.message = message; }
	public String getMessage() { return message; }
	public void setMessage(String m) { message = m; }
	public void render(int mx, int my, float t) { if (visible) Minecraft.getInstance().fontRenderer.drawString(message, x, y, -1); }
	public void onClick(double mx, double my) {}
	public boolean isMouseOver(double mx, double my) { return mx >= x && my >= y && mx < x + width && my < y + height; }

	public boolean mouseClicked(double mx, double my, int b) {
		if (!active || !visible || !isMouseOver(mx, my)) return false;
		onClick(mx, my);
		return true;
	}
}
