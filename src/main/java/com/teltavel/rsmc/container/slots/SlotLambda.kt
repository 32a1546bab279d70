/*
 * A container slot whose isItemValid defers to a predicate given by the caller. The default
 * predicate accepts every stack.
 */
package com.teltavel.rsmc.container.slots

import net.minecraft.inventory.IInventory
import net.minecraft.inventory.container.Slot
import net.minecraft.item.ItemStack

/**
 * A slot that accepts only the stacks the predicate allows.
 */
class SlotLambda(
    inventory: IInventory,
    index: Int,
    x: Int,
    y: Int,
    private val predicate: (ItemStack) -> Boolean = { true },
) : Slot(inventory, index, x, y) {
    override fun isItemValid(stack: ItemStack) = predicate(stack)
}
