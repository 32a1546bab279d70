// Stand-in for Minecraft 1.14.4.
package net.minecraft.inventory;

import java.util.*;
import net.minecraft.item.*;

public class Inventory implements IInventory {
	protected final List<ItemStack> stacks;

	public Inventory(int size) { stacks = new ArrayList<>(Collections.nCopies(size, ItemStack.field_190927_a)); }
	/**
	 * A bad index throws here; Minecraft returns an empty stack.
	 */
	public ItemStack func_70301_a(int i) { return stacks.get(i); }
	public void func_70299_a(int i, ItemStack s) { stacks.set(i, s); }
}
