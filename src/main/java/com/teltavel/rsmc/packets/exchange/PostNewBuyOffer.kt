/*
 * Carries a client's request to post a buy offer on the exchange. The companion writes item,
 * count, unit value and type in a fixed order, and decode reads them back in that order. On the
 * server the handler checks the request, takes the full price from the player's gold and sends
 * that player the new balance. It then passes the offer to ItemExchange.
 */
package com.teltavel.rsmc.packets.exchange

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.packets.GenericPacketHandler
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.SetPlayerCoinsMessage
import com.teltavel.rsmc.trading.exchange.ExchangeType
import com.teltavel.rsmc.trading.exchange.ItemExchange
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.network.PacketBuffer
import net.minecraftforge.fml.network.PacketDistributor

class PostNewBuyOffer(
    private val item: ItemStack,
    private val count: Int,
    private val value: Int,
    private val type: ExchangeType,
) {
    companion object : GenericPacketHandler<PostNewBuyOffer>() {
        override val messageClass: Class<PostNewBuyOffer> = PostNewBuyOffer::class.java

        override fun encode(packet: PostNewBuyOffer, buffer: PacketBuffer) {
            buffer.func_150788_a(packet.item)
            buffer.writeInt(packet.count)
            buffer.writeInt(packet.value)
            buffer.func_179249_a(packet.type)
        }

        /**
         * Fields must be read in the order encode writes them, or every later field is misread.
         */
        override fun decode(buffer: PacketBuffer): PostNewBuyOffer  {
            val item = buffer.func_150791_c()
            val count = buffer.readInt()
            val value = buffer.readInt()
            val type = buffer.func_179257_a(ExchangeType::class.java)

            return PostNewBuyOffer(item, count, value, type)
        }

        override fun handleServer(packet: PostNewBuyOffer, player: ServerPlayerEntity?) {
            player ?: return

            val item = packet.item
            if (item.func_190926_b()) return
            // Counts of zero or less and negative prices are dropped with no reply, while a unit
            // value of zero is allowed.
            if (packet.count <= 0 || packet.value < 0) return

            val rsmc = player.getRsmc()
            // The product is computed as a Long so overflow can be caught: count 100000 at value
            // 50000 gives 5,000,000,000, above Int.MAX_VALUE, so the request is rejected. Passing
            // this check also keeps the Int multiplication below from overflowing.
            val total = packet.count.toLong() * packet.value
            if (total > Int.MAX_VALUE || total > rsmc.goldPieces) return

            // The full price of the buy offer is taken up front
            rsmc.goldPieces -= packet.count * packet.value
            // Only the sending player's client gets the updated balance.
            RSMCPacketHandler.send(PacketDistributor.PLAYER.with { player }, SetPlayerCoinsMessage(player.getRsmc().goldPieces))

            ItemExchange.postOffer(item, packet.count, packet.value, packet.type, player.func_110124_au(), player.field_71133_b)
        }
    }
}
