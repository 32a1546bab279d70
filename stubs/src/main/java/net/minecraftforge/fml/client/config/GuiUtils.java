// Stand-in for Forge 28.
package net.minecraftforge.fml.client.config;

import java.util.*;
import net.minecraft.client.gui.*;
import net.minecraft.item.*;

public class GuiUtils {
	public static void preItemToolTip(ItemStack s) {}
	/**
	 * Ignores screen size and maxW and draws no box, unlike Forge, which wraps, clamps and frames
	 * tooltips.
	 */
	public static void drawHoveringText(List<String> lines, int x, int y, int screenW, int screenH, int maxW, FontRenderer f) { for (String l : lines) f.func_211126_b(l, x + 12, y, -1); }
	public static void postItemToolTip() {}
}
