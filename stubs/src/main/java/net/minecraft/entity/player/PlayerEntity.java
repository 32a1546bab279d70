// Stand-in for Minecraft 1.14.4.
package net.minecraft.entity.player;

import java.util.*;
import net.minecraft.entity.*;
import net.minecraft.inventory.container.*;
import net.minecraft.item.*;
import net.minecraft.util.text.*;
import net.minecraft.world.*;

public class PlayerEntity extends LivingEntity {
	public final PlayerInventory inventory;
	public Container field_71070_bA;
	private final String name;

	protected PlayerEntity(World world, String name, PlayerInventory inv) {
		super(EntityType.PLAYER, world);
		this.name = name;
		entityUniqueID = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes());
		inventory = inv != null ? inv : new PlayerInventory(this);
	}

	public ITextComponent getName() { return () -> name; }

	public boolean func_191521_c(ItemStack s) {
		List<Slot> slots = new ArrayList<>();
		for (int i = 0; i < 36; i++) slots.add(new Slot(inventory, i, 0, 0));
		Container.merge(slots, s);
		return s.func_190926_b();
	}

	/**
	 * The stack goes straight into the world's drops list; Minecraft spawns an item entity.
	 */
	public void func_71019_a(ItemStack s, boolean traceItem) { world.drops.add(s); }
}
