// Stand-in for Minecraft 1.14.4.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.*;
import net.minecraft.inventory.*;
import net.minecraft.item.*;

public class Slot {
	public final IInventory inventory;
	private final int index;
	public int xPos, yPos, slotNumber;

	public Slot(IInventory inv, int index, int x, int y) { inventory = inv; this.index = index; xPos = x; yPos = y; }
	public boolean func_75216_d() { return !func_75211_c().func_190926_b(); }
	public ItemStack func_75211_c() { return inventory.func_70301_a(index); }
	public void func_75215_d(ItemStack s) { inventory.func_70299_a(index, s); func_75218_e(); }
	/**
	 * Does nothing here; Minecraft marks the inventory dirty.
	 */
	public void func_75218_e() {}
	public void func_75220_a(ItemStack s, ItemStack before) {}
	public ItemStack func_190901_a(PlayerEntity p, ItemStack s) { func_75218_e(); return s; }
	public boolean isItemValid(ItemStack s) { return true; }
}
