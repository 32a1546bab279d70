/*
 * Holds one buy or sell listing: the item template, total count, per-item value, owner, times and
 * progress counters. remaining counts items not yet traded. unclaimedItems and unclaimedCoins hold
 * what has been settled but not yet handed over, and claimItems pays them out and zeroes them.
 * Matching, transfer and cancel go to the behavior of the offer's type. write and read keep every
 * field in an NBT compound under the companion's keys.
 */
package com.teltavel.rsmc.trading.exchange

import com.teltavel.rsmc.container.inventory.getWrapped
import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.item.ItemBanknote.Companion.tryNote
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.SetPlayerCoinsMessage
import java.util.Date
import java.util.UUID
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.nbt.CompoundNBT
import net.minecraftforge.fml.network.PacketDistributor

class ExchangeOffer(
    val id: UUID,
    val item: ItemStack,
    val count: Int,
    val value: Int,
    val type: ExchangeType,
    val player: UUID,
    val startTime: Date,
    var endTime: Date?,
    var remaining: Int = count,
    var unclaimedItems: Int = 0,
    var unclaimedCoins: Int = 0,
) {
    /**
     * Taken once at construction from the item's formatted name.
     */
    val displayName = item.func_200301_q().func_150254_d()

    /**
     * This is the same number as value, which is per item, since payInFull multiplies it by
     * remaining.
     */
    val pricePerItem = value

    /**
     * This is true only when both pending counters are zero and ignores remaining, so an
     * unfinished offer with nothing pending also counts as claimed.
     */
    val isClaimed: Boolean
        get() = unclaimedCoins == 0 && unclaimedItems == 0

    val isComplete: Boolean
        get() = remaining == 0

    /**
     * Shows traded over total, so count 10 with remaining 4 gives (6 / 10).
     */
    val displayString: String get() {
        return "(${count - remaining} / $count)"
    }

    fun filter(offers: Collection<ExchangeOffer>): List<ExchangeOffer> {
        return type.filter(this, offers)
    }

    fun transfer(other: ExchangeOffer, amount: Int) {
        type.transfer(this, other, amount)
    }

    fun cancel() {
        // type.cancel runs first and so still sees the old remaining; only afterwards is the offer
        // forced complete.
        type.cancel(this)
        remaining = 0
    }

    private fun giveCoins(coins: Int, player: ServerPlayerEntity) {
        if (coins > 0) {
            // Adds to the stored gold and sends the new total to that player's client so its
            // display matches.
            player.getRsmc().goldPieces += coins
            RSMCPacketHandler.send(PacketDistributor.PLAYER.with { player }, SetPlayerCoinsMessage(player.getRsmc().goldPieces))
        }
    }

    private fun giveItems(items: Int, player: ServerPlayerEntity) {
        if (items > 0) {
            // Rebuilds a stack of the requested size from the one-item template and passes it
            // through tryNote; what does not fit in the inventory is dropped at the player.
            val wrapped = item.getWrapped().toVirtualStack().apply {
                count = items
            }.tryNote()
            if (!player.func_191521_c(wrapped.stack)) player.func_71019_a(wrapped.stack, false)
        }
    }

    /**
     * Pays coins, then items, zeroing each counter right after, so a second call gives nothing.
     */
    fun claimItems(player: ServerPlayerEntity) {
        giveCoins(unclaimedCoins, player)
        unclaimedCoins = 0

        giveItems(unclaimedItems, player)
        unclaimedItems = 0
    }

    fun payInFull(player: ServerPlayerEntity) {
        // Buys out the rest at once: with remaining 5 and value 10 the player loses 50 gold
        // pieces, the 50 go to unclaimedCoins and 5 items are given.
        val coinValue = remaining * value
        player.getRsmc().goldPieces -= coinValue
        RSMCPacketHandler.send(PacketDistributor.PLAYER.with { player }, SetPlayerCoinsMessage(player.getRsmc().goldPieces))
        unclaimedCoins += coinValue

        giveItems(remaining, player)

        remaining = 0
    }

    fun write(tag: CompoundNBT) {
        tag.func_186854_a(KEY_ID, id)
        tag.func_218657_a(KEY_ITEM, item.func_77955_b(CompoundNBT()))
        tag.func_74768_a(KEY_COUNT, count)
        tag.func_74768_a(KEY_VALUE, value)
        tag.func_74778_a(KEY_TYPE, type.name)
        tag.func_186854_a(KEY_PLAYER, player)
        tag.putDate(KEY_START_TIME, startTime)
        // endTime is written only when set, and read turns a missing key back into null.
        endTime?.let { tag.putDate(KEY_END_TIME, it) }
        tag.func_74768_a(KEY_REMAINING, remaining)
        tag.func_74768_a(KEY_UNCLAIMED_ITEMS, unclaimedItems)
        tag.func_74768_a(KEY_UNCLAIMED_COINS, unclaimedCoins)
    }

    companion object {
        private const val KEY_ID = "id"
        private const val KEY_ITEM = "item"
        private const val KEY_COUNT = "count"
        private const val KEY_VALUE = "value"
        private const val KEY_TYPE = "type"
        private const val KEY_PLAYER = "player"
        private const val KEY_START_TIME = "startTime"
        private const val KEY_END_TIME = "endTime"
        private const val KEY_REMAINING = "remaining"
        private const val KEY_UNCLAIMED_ITEMS = "unclaimedItems"
        private const val KEY_UNCLAIMED_COINS = "unclaimedCoins"

        fun read(tag: CompoundNBT): ExchangeOffer? {
            // An empty or unreadable item makes the whole entry unusable, so the caller gets null
            // instead of an offer.
            val item = ItemStack.func_199557_a(tag.func_74775_l(KEY_ITEM))
            if (item.func_190926_b())
                return null

            return ExchangeOffer(
                tag.func_186857_a(KEY_ID),
                item,
                tag.func_74762_e(KEY_COUNT),
                tag.func_74762_e(KEY_VALUE),
                ExchangeType.valueOf(tag.func_74779_i(KEY_TYPE)),
                tag.func_186857_a(KEY_PLAYER),
                tag.getDate(KEY_START_TIME),
                endTime = if (tag.func_74764_b(KEY_END_TIME)) tag.getDate(KEY_END_TIME) else null,
                remaining = tag.func_74762_e(KEY_REMAINING),
                unclaimedItems = tag.func_74762_e(KEY_UNCLAIMED_ITEMS),
                unclaimedCoins = tag.func_74762_e(KEY_UNCLAIMED_COINS),
            )
        }

        /**
         * Dates are stored as epoch milliseconds in a long.
         */
        private fun CompoundNBT.putDate(key: String, value: Date)
            = func_74772_a(key, value.time)

        private fun CompoundNBT.getDate(key: String): Date
            = Date().apply { time = func_74763_f(key) }
    }
}
