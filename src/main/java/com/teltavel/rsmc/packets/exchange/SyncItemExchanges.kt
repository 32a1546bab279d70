/*
 * Ships the whole exchange as one NBT compound. The server fills it with ItemExchange.write, and
 * the client passes the received compound to ItemExchange.read.
 */
package com.teltavel.rsmc.packets.exchange

import com.teltavel.rsmc.packets.GenericPacketHandler
import com.teltavel.rsmc.trading.exchange.ItemExchange
import net.minecraft.nbt.CompoundNBT
import net.minecraft.network.PacketBuffer

/**
 * Every offer, as ItemExchange.write stores them; the client replaces its offers with these.
 */
class SyncItemExchanges(private val offers: CompoundNBT) {
    companion object : GenericPacketHandler<SyncItemExchanges>() {
        override val messageClass: Class<SyncItemExchanges> = SyncItemExchanges::class.java

        override fun encode(packet: SyncItemExchanges, buffer: PacketBuffer) {
            buffer.func_150786_a(packet.offers)
        }

        /**
         * decode asserts that the compound is present, so a missing compound throws while decoding
         * and never reaches the handler.
         */
        override fun decode(buffer: PacketBuffer) = SyncItemExchanges(buffer.func_150793_b()!!)

        override fun handleClient(packet: SyncItemExchanges) {
            ItemExchange.read(packet.offers)
        }
    }
}
