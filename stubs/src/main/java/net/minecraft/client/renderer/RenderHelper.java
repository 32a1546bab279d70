// Stand-in for Minecraft 1.14.4: no-ops.
package net.minecraft.client.renderer;

/**
 * Changes no lighting, unlike Minecraft.
 */
public class RenderHelper {
	public static void disableStandardItemLighting() {}
	public static void func_74518_a() {}
	public static void enableGUIStandardItemLighting() {}
	public static void func_74520_c() {}
}
