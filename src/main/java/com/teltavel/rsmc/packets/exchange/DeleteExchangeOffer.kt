/*
 * Names an offer by UUID for deletion and is handled on both sides. On the server, the offer is
 * deleted only when ItemExchange.getOwnOffer finds it for the sending player, and deleteOffer is
 * passed true. On the client, deleteOffer is called with false for the same id.
 */
package com.teltavel.rsmc.packets.exchange

import com.teltavel.rsmc.packets.GenericPacketHandler
import com.teltavel.rsmc.trading.exchange.ItemExchange

import java.util.UUID

import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.network.PacketBuffer

class DeleteExchangeOffer(private val id: UUID) {
    companion object : GenericPacketHandler<DeleteExchangeOffer>() {
        override val messageClass: Class<DeleteExchangeOffer> = DeleteExchangeOffer::class.java

        override fun encode(packet: DeleteExchangeOffer, buffer: PacketBuffer) {
            buffer.func_179252_a(packet.id)
        }

        override fun decode(buffer: PacketBuffer) = DeleteExchangeOffer(buffer.func_179253_g())

        override fun handleServer(packet: DeleteExchangeOffer, player: ServerPlayerEntity?) {
            player ?: return
            // A null result from getOwnOffer makes the request do nothing, so the server deletes
            // only what getOwnOffer returns for this player.
            if (ItemExchange.getOwnOffer(packet.id, player) != null) ItemExchange.deleteOffer(packet.id, true)
        }

        /**
         * No player check is needed here, because the client handler takes no player.
         */
        override fun handleClient(packet: DeleteExchangeOffer) {
            ItemExchange.deleteOffer(packet.id, false)
        }
    }
}
