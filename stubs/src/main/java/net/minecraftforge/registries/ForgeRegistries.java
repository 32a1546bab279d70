// Stand-in for Forge 28.
package net.minecraftforge.registries;

import net.minecraft.inventory.container.*;
import net.minecraft.item.*;

public class ForgeRegistries {
	public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>();
	public static final IForgeRegistry<ContainerType<?>> CONTAINERS = new ForgeRegistry<>();

	static {
		Item air = Items.AIR; // has Items register itself, unless it is doing so already
	}
}
