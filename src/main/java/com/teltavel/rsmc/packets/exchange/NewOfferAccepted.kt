/*
 * A signal with no payload, handled on the server, that posts the offer held by the sender's
 * sell-offer container. The object is both the registered handler and the only message instance,
 * so encode writes nothing and decode returns the object itself.
 */
package com.teltavel.rsmc.packets.exchange

import com.teltavel.rsmc.packets.GenericPacketHandler
import com.teltavel.rsmc.trading.exchange.ContainerSellOffer

import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.network.PacketBuffer

object NewOfferAccepted : GenericPacketHandler<NewOfferAccepted>() {
    override val messageClass: Class<NewOfferAccepted> = NewOfferAccepted::class.java

    override fun encode(packet: NewOfferAccepted, buffer: PacketBuffer) {
        // Carries no payload
    }

    override fun decode(buffer: PacketBuffer) = NewOfferAccepted

    override fun handleServer(packet: NewOfferAccepted, player: ServerPlayerEntity?) {
        if (player == null) {
            return
        }

        // The as? cast yields null when field_71070_bA is not a ContainerSellOffer, and postOffer
        // is then skipped.
        val container = player.field_71070_bA as? ContainerSellOffer

        container?.postOffer(player.field_71133_b)
    }
}
