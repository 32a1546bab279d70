// Stand-in for Minecraft 1.14.4: a player's 36 slots.
package net.minecraft.entity.player;

import java.util.*;
import net.minecraft.inventory.*;
import net.minecraft.inventory.container.*;
import net.minecraft.item.*;
import net.minecraft.util.text.*;

public class PlayerInventory implements IInventory {
	public final PlayerEntity field_70458_d;
	private final List<ItemStack> stacks = new ArrayList<>(Collections.nCopies(36, ItemStack.field_190927_a));

	public PlayerInventory(PlayerEntity player) { field_70458_d = player; }
	public int getSizeInventory() { return 36; }
	public ItemStack func_70301_a(int i) { return stacks.get(i); }
	public void func_70299_a(int i, ItemStack s) { stacks.set(i, s); }
	public ITextComponent func_145748_c_() { return new TranslationTextComponent("container.inventory"); }

	public int count(Item item) {
		int n = 0;
		for (ItemStack s : stacks) if (s.func_77973_b() == item) n += s.func_190916_E();
		return n;
	}

	public boolean addItemStackToInventory(ItemStack s) {
		List<Slot> slots = new ArrayList<>();
		for (int i = 0; i < 36; i++) slots.add(new Slot(this, i, 0, 0));
		Container.merge(slots, s);
		return s.func_190926_b();
	}
}
