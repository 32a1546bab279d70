/*
 * Sends a key and an index from the client. The server applies selectTask and then runs the
 * open-menu handler directly for the same key.
 */
package com.teltavel.rsmc.packets.slayer

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.packets.GenericPacketHandler
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.network.PacketBuffer

/**
 * The client chose the task at index of the three that key offers. The server assigns it if it
 * may and opens the menu again with the new state.
 */
class SelectSlayerTaskMessage(private val key: String, private val index: Int) {
    companion object : GenericPacketHandler<SelectSlayerTaskMessage>() {
        override val messageClass: Class<SelectSlayerTaskMessage> = SelectSlayerTaskMessage::class.java

        override fun encode(packet: SelectSlayerTaskMessage, buffer: PacketBuffer) {
            buffer.writeString(packet.key)
            buffer.writeInt(packet.index)
        }

        override fun decode(buffer: PacketBuffer) = SelectSlayerTaskMessage(buffer.readString(32767), buffer.readInt())

        override fun handleServer(packet: SelectSlayerTaskMessage, player: ServerPlayerEntity?) {
            player ?: return
            // selectTask may do nothing, for example when a task is already set or the index is
            // bad. The menu is reopened regardless, and the tasks and state are sent again.
            player.getRsmc().slayerManager.selectTask(packet.key, packet.index)
            // Calling handleServer directly skips the network. The server sends the same replies
            // as for a real OpenSlayerMenuMessage, so the client ends up on a refreshed slayer
            // menu.
            OpenSlayerMenuMessage.handleServer(OpenSlayerMenuMessage(packet.key), player)
        }
    }
}
