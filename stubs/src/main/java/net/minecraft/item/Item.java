// Stand-in for Minecraft 1.14.4.
package net.minecraft.item;

import net.minecraft.client.gui.*;
import net.minecraft.util.*;
import net.minecraft.util.text.*;
import net.minecraftforge.registries.*;

public class Item extends ForgeRegistryEntry<Item> {
	final int maxStackSize, maxDamage;
	private final ItemGroup group;

	public Item(Properties p) { maxDamage = p.maxDamage; maxStackSize = maxDamage > 0 ? 1 : p.maxStackSize; group = p.group; }
	public ITextComponent getDisplayName(ItemStack s) { return new TranslationTextComponent("item." + getRegistryName().getNamespace() + "." + getRegistryName().getPath()); }
	public ItemGroup func_77640_w() { return group; }
	/**
	 * Only the item's own group matches; Minecraft also lists every item under the search tab.
	 */
	public void func_150895_a(ItemGroup g, NonNullList<ItemStack> items) { if (g == group) items.add(new ItemStack(this)); }
	public FontRenderer getFontRenderer(ItemStack s) { return null; }

	public static class Properties {
		private int maxStackSize = 64, maxDamage;
		private ItemGroup group;

		public Properties maxStackSize(int n) { maxStackSize = n; return this; }
		public Properties maxDamage(int n) { maxDamage = n; return this; }
		public Properties group(ItemGroup g) { group = g; return this; }
	}
}
