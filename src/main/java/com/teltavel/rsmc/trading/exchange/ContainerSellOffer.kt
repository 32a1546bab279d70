/*
 * Backs a menu with one offer slot where a player places a stack to sell at itemValue gold per
 * item. The offer slot gets index 0 and the 36 player slots follow it, and the shift-click ranges
 * depend on that order. postOffer reads the slot and turns a banknote into the item it stands for.
 * It then empties the slot and hands item, count, price and owner to ItemExchange. Closing the
 * menu returns anything still in the slot.
 */
package com.teltavel.rsmc.trading.exchange

import com.teltavel.rsmc.container.ContainerRegistry
import com.teltavel.rsmc.container.inventory.addPlayerSlots
import com.teltavel.rsmc.container.inventory.getWrapped
import com.teltavel.rsmc.container.slots.SlotLambda
import com.teltavel.rsmc.item.ItemBanknote.Companion.tryUnnote
import com.teltavel.rsmc.item.ItemInventoryProvider
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.inventory.Inventory
import net.minecraft.inventory.container.Container
import net.minecraft.item.ItemStack
import net.minecraft.server.MinecraftServer

class ContainerSellOffer(windowId: Int, private val playerInventory: PlayerInventory) : Container(ContainerRegistry.sell_item_exchange, windowId) {
    /**
     * Storage for the offer slot only, owned by this menu, so the close handler hands its content
     * back to the player.
     */
    private val itemInventory = Inventory(1)

    /**
     * Price per item sent with the offer; it is public and mutable, and postOffer sends whatever
     * it holds at that moment, 0 if never set.
     */
    var itemValue = 0;

    private val offeredItem: ItemStack
        get() = itemInventory.func_70301_a(0)

    /**
     * Any player may keep this menu open, since no distance or validity check is made.
     */
    override fun func_75145_c(player: PlayerEntity): Boolean = true

    fun postOfferClient() {
        // Only empties the slot with no exchange call, so the item is not returned on close
        // either.
        itemInventory.func_70299_a(0, ItemStack.field_190927_a)
    }

    fun postOffer(server: MinecraftServer) {
        val itemToSell = offeredItem
        // An empty slot posts nothing.
        if (itemToSell.func_190926_b()) return

        val copy = itemToSell.func_77946_l()
        // a banknote is offered as the item it stands for
        val wrapped = copy.getWrapped().tryUnnote()

        // The exchange gets a one-item template and a separate count, so 20 offered items post a
        // template of size 1 with count 20.
        val item = wrapped.toRealStack().stack
        item.func_190920_e(1)
        val count = wrapped.count

        // The slot is cleared before posting, so the close handler does not hand the posted item
        // back as well.
        itemInventory.func_70299_a(0, ItemStack.field_190927_a)
        // The owner is the UUID of the player whose inventory backs this menu.
        ItemExchange.postOffer(item, count, itemValue, ExchangeType.SELL, playerInventory.field_70458_d.func_110124_au(), server)
    }

    override fun func_82846_b(player: PlayerEntity, slotIndex: Int): ItemStack {
        val slot = func_75139_a(slotIndex)
        if (!slot.func_75216_d()) return ItemStack.field_190927_a
        val stack = slot.func_75211_c()
        val stackBefore = stack.func_77946_l()
        // The offer slot moves into player slots 1..36, and any player slot moves into the offer
        // slot 0; the merge call takes an exclusive end, hence last + 1.
        val slotRange = if (slotIndex == 0) INV_SLOTS else YOUR_SLOTS
        if (!func_75135_a(stack, slotRange.first, slotRange.last + 1, false)) return ItemStack.field_190927_a
        slot.func_75220_a(stack, stackBefore)
        if (stack.func_190916_E() == 0) slot.func_75215_d(ItemStack.field_190927_a) else slot.func_75218_e()
        // When nothing moved, returning an empty stack stops the caller from repeating the
        // transfer.
        if (stack.func_190916_E() == stackBefore.func_190916_E()) return ItemStack.field_190927_a
        slot.func_190901_a(player, stack)
        return stackBefore
    }

    /**
     * Whatever is still in the offer slot goes back to the player on close, and what does not fit
     * is dropped.
     */
    override fun func_75134_a(player: PlayerEntity) {
        super.func_75134_a(player)
        val stack = offeredItem
        if (!stack.func_190926_b() && !player.func_191521_c(stack))
            player.func_71019_a(stack, false)
    }

    companion object {
        /**
         * These indices follow the order in which init adds slots: the offer slot first, then the
         * 36 player slots.
         */
        private val YOUR_SLOTS = 0..0 // offered item slot
        private val INV_SLOTS = 1..36
    }

    init {
        // The offer slot sits at (26, 15) and refuses ItemInventoryProvider items and damaged
        // items.
        this.func_75146_a(
            SlotLambda(
                itemInventory,
                0,
                26,
                15,
                predicate = { it.func_77973_b() !is ItemInventoryProvider && !it.func_77951_h() }
            )
        )
        // Player slots are added after the offer slot, which gives them indices 1..36.
        addPlayerSlots(playerInventory, 8, 66, this::func_75146_a)
    }
}
