/*
 * Carries a key and the task ids it offers to the client, which stores them in its SlayerManager
 * for the slayer menu.
 */
package com.teltavel.rsmc.packets.slayer

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.packets.GenericPacketHandler
import net.minecraft.client.Minecraft
import net.minecraft.network.PacketBuffer

/**
 * The three task ids that key offers; an empty string stands for none.
 */
class SetSlayerTasksMessage(private val key: String, private val tasks: List<String?>) {
    companion object : GenericPacketHandler<SetSlayerTasksMessage>() {
        override val messageClass: Class<SetSlayerTasksMessage> = SetSlayerTasksMessage::class.java

        override fun encode(packet: SetSlayerTasksMessage, buffer: PacketBuffer) {
            buffer.writeString(packet.key)
            // A null slot is written as an empty string, because the buffer stores a string for
            // every slot.
            packet.tasks.forEach { buffer.writeString(it ?: "") }
        }

        override fun decode(buffer: PacketBuffer): SetSlayerTasksMessage {
            val key = buffer.readString(32767)
            // decode reads exactly three ids after the key and turns empty strings back into null.
            // For example, "a", "", "b" becomes [a, null, b].
            return SetSlayerTasksMessage(key, List(3) { buffer.readString(32767).ifEmpty { null } })
        }

        override fun handleClient(packet: SetSlayerTasksMessage) {
            Minecraft.func_71410_x().field_71439_g.getRsmc().slayerManager.setAvailableTasks(packet.key, packet.tasks)
        }
    }
}
