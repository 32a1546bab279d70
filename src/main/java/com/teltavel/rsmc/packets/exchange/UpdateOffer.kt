/*
 * Sends one exchange offer from the server to the client as an NBT compound. On arrival, the
 * client hands it to ItemExchange.updateOffer.
 */
package com.teltavel.rsmc.packets.exchange

import com.teltavel.rsmc.packets.GenericPacketHandler
import com.teltavel.rsmc.trading.exchange.ExchangeOffer
import com.teltavel.rsmc.trading.exchange.ItemExchange
import net.minecraft.nbt.CompoundNBT
import net.minecraft.network.PacketBuffer

class UpdateOffer(private val offer: ExchangeOffer?) {
    companion object : GenericPacketHandler<UpdateOffer>() {
        override val messageClass: Class<UpdateOffer> = UpdateOffer::class.java

        override fun encode(packet: UpdateOffer, buffer: PacketBuffer) {
            // A null offer is written as an empty compound, so decode still finds a tag to read.
            val tag = CompoundNBT().also { packet.offer?.write(it) }
            buffer.func_150786_a(tag)
        }

        /**
         * The non-null assertion throws if the buffer yields no compound.
         */
        override fun decode(buffer: PacketBuffer) = UpdateOffer(ExchangeOffer.read(buffer.func_150793_b()!!))

        override fun handleClient(packet: UpdateOffer) {
            // Offers that arrive as null are dropped before they reach ItemExchange.
            packet.offer ?: return

            ItemExchange.updateOffer(packet.offer)
        }
    }
}
