// Stand-in for Minecraft 1.14.4: an inventory.
package net.minecraft.inventory;

import net.minecraft.item.*;

public interface IInventory {
	int getSizeInventory();
	ItemStack func_70301_a(int i);
	void func_70299_a(int i, ItemStack s);
	default int getInventoryStackLimit() { return 64; }
}
