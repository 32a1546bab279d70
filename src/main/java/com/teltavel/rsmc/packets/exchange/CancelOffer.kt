/*
 * Carries a single offer UUID and is handled on the server to cancel that offer. The companion
 * object is the handler registered on the channel. encode writes the id, decode reads it back into
 * a new CancelOffer, and handleServer passes it with the sending player to
 * ItemExchange.cancelOffer.
 */
package com.teltavel.rsmc.packets.exchange

import com.teltavel.rsmc.packets.GenericPacketHandler
import com.teltavel.rsmc.trading.exchange.ItemExchange

import java.util.UUID

import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.network.PacketBuffer

class CancelOffer(private val id: UUID) {
    companion object : GenericPacketHandler<CancelOffer>() {
        override val messageClass: Class<CancelOffer> = CancelOffer::class.java

        override fun encode(packet: CancelOffer, buffer: PacketBuffer) {
            buffer.func_179252_a(packet.id)
        }

        override fun decode(buffer: PacketBuffer) = CancelOffer(buffer.func_179253_g())

        override fun handleServer(packet: CancelOffer, player: ServerPlayerEntity?) {
            // Without a player there is no one to act for, so the packet is dropped.
            if (player == null) {
                return
            }

            ItemExchange.cancelOffer(packet.id, player)
        }
    }
}
