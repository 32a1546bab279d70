/*
 * Sell-side rules for matching: which open buy offers a sell offer can fill and in what order,
 * what each side is credited per trade, and what cancelling a sell returns. Results are credited
 * to the offers as unclaimed coins or items, not handed to players.
 */
package com.teltavel.rsmc.trading.exchange

import net.minecraft.item.ItemStack

internal object SellBehavior : ExchangeBehavior() {

    /**
     * Open buy offers for the same item at or above the seller's price, best price first, oldest
     * first on a tie.
     */
    override fun filter(offer: ExchangeOffer, offers: Collection<ExchangeOffer>): List<ExchangeOffer> {
        return offers.asSequence()
            .filter { it.type == ExchangeType.BUY }
            .filterNot { it.isComplete }
            .filter { ItemStack.func_77989_b(it.item, offer.item) }
            .filter { it.value >= offer.value }
            .sortedWith(compareByDescending<ExchangeOffer> { it.value }.thenBy { it.startTime })
            .toList()
    }

    /**
     * The trade runs at the buyer's price, which the buyer paid up front, so nothing is refunded.
     */
    override fun transfer(offer: ExchangeOffer, other: ExchangeOffer, amount: Int) {
        // For example, filling 3 at a bid of 9 and then 1 at 8 credits 27 + 8 = 35 coins.
        offer.unclaimedCoins += amount * other.value
        other.unclaimedItems += amount
    }

    override fun cancel(offer: ExchangeOffer) {
        offer.unclaimedItems += offer.remaining
    }
}
