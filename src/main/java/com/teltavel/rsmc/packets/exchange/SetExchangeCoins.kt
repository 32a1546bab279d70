/*
 * Sets the coin value of a sell offer that is being built, as chosen on the client. The packet
 * carries one Int. On the server it is stored only when the player's open container is a
 * ContainerSellOffer. Otherwise it is ignored.
 */
package com.teltavel.rsmc.packets.exchange

import com.teltavel.rsmc.packets.GenericPacketHandler
import com.teltavel.rsmc.trading.exchange.ContainerSellOffer
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.network.PacketBuffer

class SetExchangeCoins(private val coins: Int) {
    companion object : GenericPacketHandler<SetExchangeCoins>() {
        override val messageClass: Class<SetExchangeCoins> = SetExchangeCoins::class.java

        override fun encode(packet: SetExchangeCoins, buffer: PacketBuffer) {
            buffer.writeInt(packet.coins)
        }

        override fun decode(buffer: PacketBuffer) = SetExchangeCoins(buffer.readInt())

        override fun handleServer(packet: SetExchangeCoins, player: ServerPlayerEntity?) {
            player ?: return
            // Negative amounts are discarded, but zero is accepted.
            if (packet.coins < 0) return
            (player.field_71070_bA as? ContainerSellOffer)?.itemValue = packet.coins
        }
    }
}
