// Stand-in for Minecraft 1.14.4: no-ops.
package com.mojang.blaze3d.platform;

public class GlStateManager {
	public static void color4f(float r, float g, float b, float a) {}
	public static void enableBlend() {}
	public static void enableTexture() {}
	/**
	 * The game's versions push, pop and scale the GL matrix.
	 */
	public static void pushMatrix() {}
	public static void popMatrix() {}
	public static void scalef(float x, float y, float z) {}
}
