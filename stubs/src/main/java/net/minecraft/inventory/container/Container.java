// Stand-in for Minecraft 1.14.4: the slots of a window.
package net.minecraft.inventory.container;

import java.util.*;
import net.minecraft.entity.player.*;
import net.minecraft.item.*;

public abstract class Container {
	public final List<Slot> inventorySlots = new ArrayList<>();
	public final int windowId;
	private final ContainerType<?> type;

	protected Container(ContainerType<?> type, int windowId) { this.type = type; this.windowId = windowId; }
	public ContainerType<?> getType() { return type; }
	public Slot func_75139_a(int i) { return inventorySlots.get(i); }
	public ItemStack func_82846_b(PlayerEntity p, int i) { return ItemStack.field_190927_a; }
	public void func_75134_a(PlayerEntity p) {}
	public abstract boolean func_75145_c(PlayerEntity p);
	protected Slot func_75146_a(Slot s) { s.slotNumber = inventorySlots.size(); inventorySlots.add(s); return s; }
	/**
	 * The reverse flag is ignored; Minecraft fills the range from the end back when it is set.
	 */
	protected boolean func_75135_a(ItemStack s, int start, int end, boolean reverse) { return merge(inventorySlots.subList(start, end), s); }

	public static boolean merge(List<Slot> slots, ItemStack s) {
		int before = s.func_190916_E();
		for (int pass = 0; pass < 2; pass++) for (Slot slot : slots) {
			ItemStack held = slot.func_75211_c(), put = s.func_77946_l();
			put.func_190920_e(held.func_190916_E());
			int n = Math.min(s.func_190916_E(), s.func_77976_d() - held.func_190916_E());
			if (n <= 0 || !slot.isItemValid(s) || (pass == 0 ? held.func_190926_b() || !ItemStack.func_77989_b(put, held) : !held.func_190926_b())) continue;
			put.func_190920_e(held.func_190916_E() + n);
			slot.func_75215_d(put);
			s.func_190920_e(s.func_190916_E() - n);
		}
		return s.func_190916_E() < before;
	}
}
