// Stand-in for Minecraft 1.14.4.
package net.minecraft.inventory;

import net.minecraft.item.*;

public interface IInventory {
	ItemStack func_70301_a(int i);
	void func_70299_a(int i, ItemStack s);
}
