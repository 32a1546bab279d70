/*
 * Carries a gold count as one int from the server to the client, where it overwrites goldPieces in
 * the local player's data.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.data.getRsmc
import net.minecraft.client.Minecraft
import net.minecraft.network.PacketBuffer

/**
 * The player's gold after the server changed it; the client's copy changes only through this.
 */
class SetPlayerCoinsMessage(private val coins: Int) {
    companion object : GenericPacketHandler<SetPlayerCoinsMessage>() {
        override val messageClass: Class<SetPlayerCoinsMessage> = SetPlayerCoinsMessage::class.java

        override fun encode(packet: SetPlayerCoinsMessage, buffer: PacketBuffer) {
            buffer.writeInt(packet.coins)
        }

        override fun decode(buffer: PacketBuffer) = SetPlayerCoinsMessage(buffer.readInt())

        override fun handleClient(packet: SetPlayerCoinsMessage) {
            // The value overwrites rather than adds, so the client matches the server's last value
            // no matter which messages came before.
            Minecraft.func_71410_x().field_71439_g.getRsmc().goldPieces = packet.coins
        }
    }
}
