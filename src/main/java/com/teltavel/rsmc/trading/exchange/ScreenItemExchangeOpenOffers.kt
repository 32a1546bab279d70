/*
 * Lists other players' sell offers that are not complete, oldest first, and lets the player buy
 * one out or go back to the main exchange screen. Only the selected offer's id goes to the server,
 * so the price, the amount and the buyer's gold are settled there.
 */
package com.teltavel.rsmc.trading.exchange

import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.exchange.FinalizeExchangeOffer
import net.minecraft.client.Minecraft
import net.minecraft.util.text.ITextComponent

/**
 * Other players' open sell offers; Buy takes all that is left of the selected one at its price.
 */
class ScreenItemExchangeOpenOffers(title: ITextComponent) : ScreenItemExchangeOffers(title, true) {
    override fun getOffers() = ItemExchange.getOffers()
        .filter { it.type == ExchangeType.SELL && !it.isComplete && it.player != playerId }
        .sortedBy { it.startTime }

    /**
     * Buy sends nothing while no row is selected.
     */
    override val offerButtons = arrayOf(
        button(7, 16, 55, 20, "gui.exchange.openOffers.buy", onPress = {
            selectedOffer?.let { RSMCPacketHandler.sendToServer(FinalizeExchangeOffer(it.id)) }
        }),
        button(7, 228, 55, 20, "gui.exchange.openOffers.back", onPress = {
            Minecraft.func_71410_x().func_147108_a(ItemExchange.Screens.main)
        }),
    )
}
