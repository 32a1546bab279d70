// Stand-in for Minecraft 1.14.4: an item type.
package net.minecraft.item;

import net.minecraft.client.gui.*;
import net.minecraft.util.*;
import net.minecraft.util.text.*;
import net.minecraftforge.registries.*;

public class Item extends ForgeRegistryEntry<Item> {
	private final int maxStackSize, maxDamage;
	private final ItemGroup group;

	public Item(Properties p) { maxStackSize = p.maxStackSize; maxDamage = p.maxDamage; group = p.group; }
	public String getTranslationKey() { return "item." + getRegistryName().getNamespace() + "." + getRegistryName().getPath().replace('/', '.'); }
	public ITextComponent getDisplayName(ItemStack s) { return new TranslationTextComponent(getTranslationKey()); }
	public ItemGroup func_77640_w() { return group; }
	public void func_150895_a(ItemGroup g, NonNullList<ItemStack> items) { if (g != null && g == group) items.add(new ItemStack(this)); }
	public FontRenderer getFontRenderer(ItemStack s) { return null; }
	public int getMaxStackSize() { return isDamageable() ? 1 : maxStackSize; }
	public boolean isDamageable() { return maxDamage > 0; }

	public static class Properties {
		private int maxStackSize = 64, maxDamage;
		private ItemGroup group;

		public Properties maxStackSize(int n) { maxStackSize = n; return this; }
		public Properties maxDamage(int n) { maxDamage = n; return this; }
		public Properties group(ItemGroup g) { group = g; return this; }
	}
}
