// Stand-in for Minecraft 1.14.4: a player's 36 slots.
package net.minecraft.entity.player;

import net.minecraft.inventory.*;
import net.minecraft.item.*;
import net.minecraft.util.text.*;

public class PlayerInventory extends Inventory {
	public final PlayerEntity field_70458_d;

	/**
	 * Only 36 slots, while Minecraft's player inventory adds armour and offhand.
	 */
	public PlayerInventory(PlayerEntity player) { super(36); field_70458_d = player; }
	public ITextComponent func_145748_c_() { return new TranslationTextComponent("container.inventory"); }
	public int count(Item item) { return stacks.stream().filter(s -> s.func_77973_b() == item).mapToInt(ItemStack::func_190916_E).sum(); }
}
