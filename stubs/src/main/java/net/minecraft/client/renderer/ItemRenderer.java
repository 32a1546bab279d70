// Stand-in for Minecraft 1.14.4: no-ops.
package net.minecraft.client.renderer;

import net.minecraft.client.gui.*;
import net.minecraft.item.*;

/**
 * Every method draws nothing, unlike Minecraft's renderer.
 */
public class ItemRenderer {
	public void func_180450_b(ItemStack s, int x, int y) {}
	public void renderItemIntoGUI(ItemStack s, int x, int y) {}
	public void renderItemOverlayIntoGUI(FontRenderer f, ItemStack s, int x, int y) {}
	public void func_175030_a(FontRenderer f, ItemStack s, int x, int y) {}
}
