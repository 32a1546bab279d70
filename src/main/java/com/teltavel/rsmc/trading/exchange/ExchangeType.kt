/*
 * Binds each offer direction to its ExchangeBehavior object and forwards filter, transfer and
 * cancel to it, so offers dispatch on their stored type.
 */
package com.teltavel.rsmc.trading.exchange

enum class ExchangeType(private val behavior: ExchangeBehavior) {
    /**
     * ExchangeOffer saves these constant names and reads them back with valueOf, so renaming one
     * breaks reading offers saved under the old name.
     */
    BUY(BuyBehavior),
    SELL(SellBehavior);

    fun filter(offer: ExchangeOffer, offers: Collection<ExchangeOffer>): List<ExchangeOffer>
        = behavior.filter(offer, offers)

    fun transfer(offer: ExchangeOffer, other: ExchangeOffer, amount: Int)
        = behavior.transfer(offer, other, amount)

    fun cancel(offer: ExchangeOffer)
        = behavior.cancel(offer)
}
