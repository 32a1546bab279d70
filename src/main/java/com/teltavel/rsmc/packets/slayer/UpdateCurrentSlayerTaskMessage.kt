/*
 * Sends only the new remaining count after a kill that did not finish the task. This is a smaller
 * update than the full assignment message.
 */
package com.teltavel.rsmc.packets.slayer

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.packets.GenericPacketHandler
import net.minecraft.client.Minecraft
import net.minecraft.network.PacketBuffer

/**
 * The kills the current task still needs.
 */
class UpdateCurrentSlayerTaskMessage(private val remaining: Int) {
    companion object : GenericPacketHandler<UpdateCurrentSlayerTaskMessage>() {
        override val messageClass: Class<UpdateCurrentSlayerTaskMessage> = UpdateCurrentSlayerTaskMessage::class.java

        override fun encode(packet: UpdateCurrentSlayerTaskMessage, buffer: PacketBuffer) {
            buffer.writeInt(packet.remaining)
        }

        override fun decode(buffer: PacketBuffer) = UpdateCurrentSlayerTaskMessage(buffer.readInt())

        override fun handleClient(packet: UpdateCurrentSlayerTaskMessage) {
            // With no assignment on the client, the ?. call skips the write and the count is
            // dropped. Only SetSlayerAssignmentMessage creates the task itself.
            Minecraft.func_71410_x().field_71439_g.getRsmc().slayerManager.currentAssignment?.remaining = packet.remaining
        }
    }
}
