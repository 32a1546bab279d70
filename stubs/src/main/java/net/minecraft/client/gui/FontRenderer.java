// Stand-in for Minecraft 1.14.4: keeps the strings drawn.
package net.minecraft.client.gui;

import java.util.*;

public class FontRenderer {
	public final List<String> drawn = new ArrayList<>();

	public int func_211126_b(String s, float x, float y, int color) { drawn.add(s); return (int) x + getStringWidth(s); }
	/**
	 * Every character is 6 wide here, while the game's font gives each glyph its own width.
	 */
	public int getStringWidth(String s) { return 6 * s.length(); }
	public int func_78256_a(String s) { return getStringWidth(s); }
}
