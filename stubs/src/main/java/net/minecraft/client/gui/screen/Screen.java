// Stand-in for Minecraft 1.14.4.
package net.minecraft.client.gui.screen;

import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.widget.*;
import net.minecraft.util.text.*;

public abstract class Screen extends AbstractGui implements IGuiEventListener {
	public static boolean shiftDown;
	protected final ITextComponent title;
	public int width, height;
	protected Minecraft minecraft;
	protected FontRenderer font;
	protected final List<Widget> buttons = new ArrayList<>();
	protected final List<IGuiEventListener> children = new ArrayList<>();
	private IGuiEventListener focused;

	protected Screen(ITextComponent title) { this.title = title; }
	public Minecraft getMinecraft() { return minecraft; }
	public List<IGuiEventListener> children() { return children; }
	protected void init() {}
	protected <T extends Widget> T addButton(T b) { buttons.add(b); children.add(b); return b; }
	public void render(int x, int y, float t) { for (Widget b : buttons) b.render(x, y, t); }
	/**
	 * Draws nothing in this stub, whereas Minecraft's screen fills the area behind it with a
	 * darkened or dirt background.
	 */
	public void renderBackground() {}
	public boolean isPauseScreen() { return true; }
	public void removed() {}
	public boolean charTyped(char c, int m) { return focused != null && focused.charTyped(c, m); }

	public void init(Minecraft mc, int w, int h) {
		minecraft = mc;
		font = mc.fontRenderer;
		width = w;
		height = h;
		buttons.clear();
		children.clear();
		focused = null;
		init();
	}

	public boolean mouseClicked(double x, double y, int b) {
		for (IGuiEventListener c : new ArrayList<>(children)) if (c.mouseClicked(x, y, b)) { focused = c; return true; }
		return false;
	}
}
