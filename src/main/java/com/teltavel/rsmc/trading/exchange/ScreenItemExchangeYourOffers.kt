/*
 * Shows all of the current player's offers, buy or sell, oldest first. Unlike the open-offers
 * list, completed offers are not filtered out, so a filled offer with unclaimed items or coins
 * still shows here. Claim and Cancel send only the selected offer's id and do nothing without a
 * selection, and the server decides what is paid out. Sell also goes through the server, since the
 * sell screen works on the server player's container, while Buy and Back only switch screens on
 * the client.
 */
package com.teltavel.rsmc.trading.exchange

import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.exchange.CancelOffer
import com.teltavel.rsmc.packets.exchange.ClaimOffer
import com.teltavel.rsmc.packets.exchange.OpenSellOfferScreen
import net.minecraft.client.Minecraft
import net.minecraft.util.text.ITextComponent

/**
 * The player's own offers, with what is still unclaimed; from here the player posts, claims and
 * cancels offers.
 */
class ScreenItemExchangeYourOffers(title: ITextComponent) : ScreenItemExchangeOffers(title, false) {
    override fun getOffers() = ItemExchange.getOffers().filter { it.player == playerId }.sortedBy { it.startTime }

    override val offerButtons = arrayOf(
        button(7, 16, 55, 20, "gui.exchange.yourOffers.sell", onPress = {
            RSMCPacketHandler.sendToServer(OpenSellOfferScreen)
        }),
        button(7, 40, 55, 20, "gui.exchange.yourOffers.buy", onPress = {
            Minecraft.func_71410_x().func_147108_a(ItemExchange.Screens.buy)
        }),
        button(7, 64, 55, 20, "gui.exchange.yourOffers.claim", onPress = {
            selectedOffer?.let { RSMCPacketHandler.sendToServer(ClaimOffer(it.id)) }
        }),
        button(7, 88, 55, 20, "gui.exchange.yourOffers.cancel", onPress = {
            selectedOffer?.let { RSMCPacketHandler.sendToServer(CancelOffer(it.id)) }
        }),
        button(7, 228, 55, 20, "gui.exchange.yourOffers.back", onPress = {
            Minecraft.func_71410_x().func_147108_a(ItemExchange.Screens.main)
        }),
    )
}
