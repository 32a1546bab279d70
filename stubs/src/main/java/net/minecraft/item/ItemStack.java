// Stand-in for Minecraft 1.14.4.
package net.minecraft.item;

import java.util.*;
import net.minecraft.client.util.*;
import net.minecraft.entity.player.*;
import net.minecraft.nbt.*;
import net.minecraft.util.*;
import net.minecraft.util.text.*;
import net.minecraftforge.registries.*;

public final class ItemStack {
	public static final ItemStack field_190927_a = new ItemStack(null, 0);
	private final Item item;
	private int count, damage;
	private CompoundNBT tag;

	public ItemStack(Item item) { this(item, 1); }
	public ItemStack(Item item, int count) { this(item, count, 0, null); }
	private ItemStack(Item item, int count, int damage, CompoundNBT tag) { this.item = item; this.count = count; this.damage = damage; this.tag = tag; }
	public boolean func_190926_b() { return item == null || item == Items.AIR || count <= 0; }
	public Item getItem() { return func_190926_b() ? Items.AIR : item; }
	public Item func_77973_b() { return getItem(); }
	public ITextComponent getDisplayName() { return getItem().getDisplayName(this); }
	public ITextComponent func_200301_q() { return getDisplayName(); }
	public int func_190916_E() { return func_190926_b() ? 0 : count; }
	public void func_190920_e(int n) { if (this != field_190927_a) count = n; }
	public boolean func_77951_h() { return getItem().maxDamage > 0 && damage > 0; }
	public int getDamage() { return damage; }
	public void setDamage(int d) { damage = d; }
	public int func_77976_d() { return getItem().maxStackSize; }
	public CompoundNBT func_77978_p() { return tag; }
	public void func_77982_d(CompoundNBT t) { tag = t; }
	/**
	 * Only the display name; Minecraft's tooltip adds lore, enchantments and more.
	 */
	public List<ITextComponent> getTooltip(PlayerEntity p, ITooltipFlag f) { return List.of(getDisplayName()); }
	public List<ITextComponent> func_82840_a(PlayerEntity p, ITooltipFlag f) { return getTooltip(p, f); }
	public ItemStack func_77946_l() { return func_190926_b() ? field_190927_a : new ItemStack(item, count, damage, tag == null ? null : tag.copy()); }

	/**
	 * Count and Damage go out as top-level int tags, while Minecraft writes Count as a byte and
	 * keeps Damage inside the tag compound.
	 */
	public CompoundNBT func_77955_b(CompoundNBT nbt) {
		nbt.func_74778_a("id", String.valueOf(getItem().getRegistryName()));
		nbt.func_74768_a("Count", func_190916_E());
		nbt.func_74768_a("Damage", damage);
		if (tag != null) nbt.func_218657_a("tag", tag.copy());
		return nbt;
	}

	public static ItemStack func_199557_a(CompoundNBT nbt) {
		Item i = ForgeRegistries.ITEMS.getValue(new ResourceLocation(nbt.func_74779_i("id")));
		return i == null ? field_190927_a : new ItemStack(i, nbt.func_74762_e("Count"), nbt.func_74762_e("Damage"), nbt.func_74764_b("tag") ? nbt.func_74775_l("tag").copy() : null);
	}

	public static boolean func_77989_b(ItemStack a, ItemStack b) { return a.getItem() == b.getItem() && a.func_190916_E() == b.func_190916_E() && a.damage == b.damage && Objects.equals(a.tag, b.tag); }
}
