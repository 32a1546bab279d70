// Stand-in for Minecraft 1.14.4: no-ops.
package net.minecraft.client.gui;

public abstract class AbstractGui {
	/**
	 * The game's blit and fill draw textured and solid rectangles.
	 */
	public void blit(int x, int y, int u, int v, int w, int h) {}
	public static void fill(int x1, int y1, int x2, int y2, int color) {}
}
