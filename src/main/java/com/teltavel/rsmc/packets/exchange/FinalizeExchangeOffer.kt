/*
 * Carries one offer UUID and is handled on the server to finalize that offer for the sender. The
 * companion handler writes the id in encode and reads it back in decode. handleServer passes it
 * with the player to ItemExchange.finalizeOffer.
 */
package com.teltavel.rsmc.packets.exchange

import com.teltavel.rsmc.packets.GenericPacketHandler
import com.teltavel.rsmc.trading.exchange.ItemExchange

import java.util.UUID

import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.network.PacketBuffer

class FinalizeExchangeOffer(private val id: UUID) {
    companion object : GenericPacketHandler<FinalizeExchangeOffer>() {
        override val messageClass: Class<FinalizeExchangeOffer> = FinalizeExchangeOffer::class.java

        override fun encode(packet: FinalizeExchangeOffer, buffer: PacketBuffer) {
            buffer.func_179252_a(packet.id)
        }

        override fun decode(buffer: PacketBuffer) = FinalizeExchangeOffer(buffer.func_179253_g())

        override fun handleServer(packet: FinalizeExchangeOffer, player: ServerPlayerEntity?) {
            // Dropped when no player is attached, since finalizeOffer needs one.
            if (player == null) {
                return
            }

            ItemExchange.finalizeOffer(packet.id, player)
        }
    }
}
