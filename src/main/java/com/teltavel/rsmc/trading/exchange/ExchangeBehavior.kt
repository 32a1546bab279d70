/*
 * Sealed strategy for matching, settling and cancelling offers; ExchangeType forwards every call
 * to one instance.
 */
package com.teltavel.rsmc.trading.exchange

sealed class ExchangeBehavior {
    abstract fun filter(offer: ExchangeOffer, offers: Collection<ExchangeOffer>): List<ExchangeOffer>

    abstract fun transfer(offer: ExchangeOffer, other: ExchangeOffer, amount: Int)

    abstract fun cancel(offer: ExchangeOffer)
}
