/*
 * Sends the server's full slayer state to the client, which overwrites its own SlayerManager
 * fields with it. The secondary constructor flattens a manager, so no assignment becomes an empty
 * id with remaining 0.
 */
package com.teltavel.rsmc.packets.slayer

import com.teltavel.rsmc.data.SlayerManager
import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.packets.GenericPacketHandler
import net.minecraft.client.Minecraft
import net.minecraft.network.PacketBuffer

/**
 * The player's current task (an empty id for none) with the kills still needed, slayer points
 * and tasks done.
 */
class SetSlayerAssignmentMessage(
    private val taskId: String,
    private val remaining: Int,
    private val slayerPoints: Int,
    private val taskCount: Int,
) {
    constructor(manager: SlayerManager) : this(
        manager.currentAssignment?.taskId ?: "",
        manager.currentAssignment?.remaining ?: 0,
        manager.slayerPoints,
        manager.taskCount,
    )

    companion object : GenericPacketHandler<SetSlayerAssignmentMessage>() {
        override val messageClass: Class<SetSlayerAssignmentMessage> = SetSlayerAssignmentMessage::class.java

        // Fields go out in the order decode reads them back: id, remaining, points, then count.
        // Changing one side means changing the other to match.
        override fun encode(packet: SetSlayerAssignmentMessage, buffer: PacketBuffer) {
            buffer.writeString(packet.taskId)
            buffer.writeInt(packet.remaining)
            buffer.writeInt(packet.slayerPoints)
            buffer.writeInt(packet.taskCount)
        }

        override fun decode(buffer: PacketBuffer) =
            SetSlayerAssignmentMessage(buffer.readString(32767), buffer.readInt(), buffer.readInt(), buffer.readInt())

        override fun handleClient(packet: SetSlayerAssignmentMessage) {
            val manager = Minecraft.func_71410_x().field_71439_g.getRsmc().slayerManager
            // An empty id clears the assignment. Any other id builds a new Assignment with the
            // sent remaining, so a remaining of 12 gives a task needing 12 more kills. The id is
            // not checked here, and for an id not in the rules slayerTask just returns null.
            manager.currentAssignment = packet.taskId.ifEmpty { null }?.let { SlayerManager.Assignment(it, packet.remaining) }
            manager.slayerPoints = packet.slayerPoints
            manager.taskCount = packet.taskCount
        }
    }
}
