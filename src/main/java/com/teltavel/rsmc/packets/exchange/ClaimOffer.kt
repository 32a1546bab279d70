/*
 * Carries a single offer UUID and is handled on the server to claim that offer for the sender. The
 * companion handler writes the id in encode and reads it back in decode. handleServer forwards it
 * with the player to ItemExchange.claimOffer.
 */
package com.teltavel.rsmc.packets.exchange

import com.teltavel.rsmc.packets.GenericPacketHandler
import com.teltavel.rsmc.trading.exchange.ItemExchange

import java.util.UUID

import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.network.PacketBuffer

class ClaimOffer(private val id: UUID) {
    companion object : GenericPacketHandler<ClaimOffer>() {
        override val messageClass: Class<ClaimOffer> = ClaimOffer::class.java

        override fun encode(packet: ClaimOffer, buffer: PacketBuffer) {
            buffer.func_179252_a(packet.id)
        }

        override fun decode(buffer: PacketBuffer) = ClaimOffer(buffer.func_179253_g())

        override fun handleServer(packet: ClaimOffer, player: ServerPlayerEntity?) {
            // A packet without a player is ignored.
            if (player == null) {
                return
            }

            ItemExchange.claimOffer(packet.id, player)
        }
    }
}
