/*
 * Base class for each channel message's encoding, decoding and side-specific handling. On receipt,
 * handle queues the matching handler as work for the game's main thread and marks the packet
 * handled at once. The handlers therefore run later, not on the network thread. The message's
 * direction decides whether handleServer or handleClient runs.
 */
package com.teltavel.rsmc.packets

import java.util.function.Supplier
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.network.PacketBuffer
import net.minecraftforge.fml.network.NetworkDirection
import net.minecraftforge.fml.network.NetworkEvent

/**
 * One message type of the channel: how it is written and read, and what each side does with it.
 */
abstract class GenericPacketHandler<P> {
    abstract val messageClass: Class<P>

    abstract fun encode(packet: P, buffer: PacketBuffer)

    abstract fun decode(buffer: PacketBuffer): P

    /**
     * The sender can be null, so the server handlers that override this return early on null.
     */
    open fun handleServer(packet: P, player: ServerPlayerEntity?) {}

    open fun handleClient(packet: P) {}

    fun handle(packet: P, context: Supplier<NetworkEvent.Context>) {
        val ctx = context.get()
        ctx.enqueueWork {
            if (ctx.direction == NetworkDirection.PLAY_TO_SERVER) handleServer(packet, ctx.sender) else handleClient(packet)
        }
        ctx.setPacketHandled(true)
    }
}
