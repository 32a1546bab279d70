// Stand-in for Minecraft 1.14.4: a few vanilla items.
package net.minecraft.item;

import net.minecraftforge.registries.*;

public class Items {
	public static final Item AIR = add("air", null, 0), STONE = add("stone", ItemGroup.BUILDING_BLOCKS, 0),
		DIRT = add("dirt", ItemGroup.BUILDING_BLOCKS, 0), COBBLESTONE = add("cobblestone", ItemGroup.BUILDING_BLOCKS, 0),
		DIAMOND = add("diamond", ItemGroup.MATERIALS, 0), DIAMOND_SWORD = add("diamond_sword", ItemGroup.COMBAT, 1561);

	private static Item add(String name, ItemGroup g, int maxDamage) {
		Item i = new Item(new Item.Properties().group(g).maxDamage(maxDamage)).setRegistryName("minecraft", name);
		ForgeRegistries.ITEMS.register(i);
		return i;
	}
}
