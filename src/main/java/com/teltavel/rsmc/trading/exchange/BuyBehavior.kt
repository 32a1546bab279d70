/*
 * Holds the exchange rules for buy offers: which sell offers a buy can match, how coins and items
 * are credited after a match, and what is refunded when a buy is cancelled.
 */
package com.teltavel.rsmc.trading.exchange

import net.minecraft.item.ItemStack

internal object BuyBehavior : ExchangeBehavior() {

    /**
     * Keeps incomplete sell offers for a matching item that are priced at or below the buy price,
     * ordered cheapest first, with ties going to the earlier startTime.
     */
    override fun filter(offer: ExchangeOffer, offers: Collection<ExchangeOffer>): List<ExchangeOffer> {
        return offers.asSequence()
            .filter { it.type == ExchangeType.SELL }
            .filterNot { it.isComplete }
            .filter { ItemStack.func_77989_b(it.item, offer.item) }
            .filter { it.value <= offer.value }
            .sortedWith(compareBy<ExchangeOffer> { it.value }.thenBy { it.startTime })
            .toList()
    }

    override fun transfer(offer: ExchangeOffer, other: ExchangeOffer, amount: Int) {
        offer.unclaimedItems += amount
        // Example: a buy at 10 against a sell at 7 for 3 units gives the buyer 3 items plus 9
        // coins back, and the seller 21 coins.
        offer.unclaimedCoins += amount * (offer.value - other.value) // Refund coins when buyer offer is greater than seller offer
        other.unclaimedCoins += amount * other.value
    }

    override fun cancel(offer: ExchangeOffer) {
        // Refunds the units still unfilled at the buyer's own price.
        offer.unclaimedCoins += offer.remaining * offer.value
    }
}
