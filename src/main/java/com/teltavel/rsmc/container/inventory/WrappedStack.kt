/*
 * Lets code treat an item stack and an item-with-count the same way, and convert either one into
 * the other view.
 */
package com.teltavel.rsmc.container.inventory

import net.minecraft.item.ItemStack

/**
 * An item stack seen either as it is (real) or as an item and a count that may exceed a stack
 * (virtual).
 */
sealed class WrappedStack {
    abstract val stack: ItemStack
    abstract val count: Int

    fun toRealStack() = RealStack(stack.func_77946_l())

    fun toVirtualStack() = VirtualStack(stack, count)
}

class RealStack(override val stack: ItemStack) : WrappedStack() {
    override val count get() = stack.func_190916_E()
}

class VirtualStack(item: ItemStack, override var count: Int) : WrappedStack() {
    private val item = item.func_77946_l()

    /**
     * The stack is rebuilt from the stored item and the current count on every read. Changing
     * count on a VirtualStack therefore changes what the next read of stack returns.
     */
    override val stack get() = item.func_77946_l().apply { func_190920_e(count) }
}

/**
 * Always gives the real view, whatever the stack holds. tryNote and tryUnnote produce the other
 * forms.
 */
fun ItemStack.getWrapped(): WrappedStack = RealStack(this)
