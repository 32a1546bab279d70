/*
 * Packs large item amounts into single banknote items and unpacks them again. tryNote stores the
 * stack's item under "item" and the total under "count" in a new banknote's tag. tryUnnote reads
 * both back into a VirtualStack, whose count is not limited by the item's stack size.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.container.inventory.VirtualStack
import com.teltavel.rsmc.container.inventory.WrappedStack
import com.teltavel.rsmc.container.inventory.getWrapped
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.nbt.CompoundNBT

fun Item.getStack() = ItemStack(this)

/**
 * A note that stands for any number of one item, so more than a stack can be held in one slot.
 * Its tag holds the item and the count.
 */
class ItemBanknote : Item(Properties().maxStackSize(1)) {
    companion object {
        private const val KEY_ITEM = "item"
        private const val KEY_COUNT = "count"

        val banknote = ItemBanknote().setRegistryName("rsmc", "banknote")

        /**
         * More than a stack becomes a banknote; anything else is left as it is.
         */
        fun WrappedStack.tryNote(): WrappedStack {
            // A count equal to func_77976_d of the stack stays as it is, and only a higher count
            // is noted. For example, if that returns 64, a count of 64 stays and 65 becomes a
            // banknote.
            if (count <= stack.func_77976_d()) return this
            val tag = CompoundNBT()
            tag.func_218657_a(KEY_ITEM, stack.func_77946_l().apply { func_190920_e(1) }.func_77955_b(CompoundNBT()))
            tag.func_74768_a(KEY_COUNT, count)
            return banknote.getStack().apply { func_77982_d(tag) }.getWrapped()
        }

        /**
         * A banknote becomes the items it stands for, as a virtual stack; anything else is left
         * as it is.
         */
        fun WrappedStack.tryUnnote(): WrappedStack {
            val tag = stack.func_77978_p()
            // Any stack that is not a banknote, or a banknote without a tag, comes back unchanged.
            if (stack.func_77973_b() !is ItemBanknote || tag == null) return this
            return VirtualStack(ItemStack.func_199557_a(tag.func_74775_l(KEY_ITEM)), tag.func_74762_e(KEY_COUNT))
        }
    }
}
