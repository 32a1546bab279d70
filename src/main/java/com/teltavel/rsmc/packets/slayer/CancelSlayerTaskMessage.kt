/*
 * A request with no data asking the server to cancel the sender's slayer task. A single object
 * serves as both the message and its handler.
 */
package com.teltavel.rsmc.packets.slayer

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.packets.GenericPacketHandler
import com.teltavel.rsmc.packets.RSMCPacketHandler
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.network.PacketBuffer
import net.minecraftforge.fml.network.PacketDistributor

/**
 * Carries no data. The server cancels the current task only where the rule allows it, and sends
 * the player's state back either way.
 */
object CancelSlayerTaskMessage : GenericPacketHandler<CancelSlayerTaskMessage>() {
    override val messageClass: Class<CancelSlayerTaskMessage> = CancelSlayerTaskMessage::class.java

    /**
     * Nothing is written, and decode returns the same object, so every received instance is
     * identical.
     */
    override fun encode(packet: CancelSlayerTaskMessage, buffer: PacketBuffer) {}

    override fun decode(buffer: PacketBuffer) = CancelSlayerTaskMessage

    override fun handleServer(packet: CancelSlayerTaskMessage, player: ServerPlayerEntity?) {
        player ?: return
        val manager = player.getRsmc().slayerManager
        // The state is sent whether or not the cancel happened, so the client's copy matches the
        // server's either way. For example, with 10 points and a cancel cost of 15, nothing
        // changes and the unchanged task is sent again.
        if (manager.canCancelAssignment()) manager.cancelAssignment()
        RSMCPacketHandler.send(PacketDistributor.PLAYER.with { player }, SetSlayerAssignmentMessage(manager))
    }
}
