/*
 * Sets up one Forge SimpleChannel for the mod and carries every packet type over it. On first
 * access of the object, the init block registers each GenericPacketHandler, giving it a
 * consecutive numeric id and wiring its encode, decode and handle methods into the channel. The
 * send helpers then pass packets of the registered classes straight to the channel. Both sides
 * must register the same types in the same order, because the ids come from that order.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.packets.exchange.CancelOffer
import com.teltavel.rsmc.packets.exchange.ClaimOffer
import com.teltavel.rsmc.packets.exchange.DeleteExchangeOffer
import com.teltavel.rsmc.packets.exchange.FinalizeExchangeOffer
import com.teltavel.rsmc.packets.exchange.NewOfferAccepted
import com.teltavel.rsmc.packets.exchange.OpenSellOfferScreen
import com.teltavel.rsmc.packets.exchange.PostNewBuyOffer
import com.teltavel.rsmc.packets.exchange.SetExchangeCoins
import com.teltavel.rsmc.packets.exchange.SyncItemExchanges
import com.teltavel.rsmc.packets.exchange.UpdateOffer
import com.teltavel.rsmc.packets.slayer.CancelSlayerTaskMessage
import com.teltavel.rsmc.packets.slayer.OpenSlayerMenuMessage
import com.teltavel.rsmc.packets.slayer.SelectSlayerTaskMessage
import com.teltavel.rsmc.packets.slayer.SetSlayerAssignmentMessage
import com.teltavel.rsmc.packets.slayer.SetSlayerTasksMessage
import com.teltavel.rsmc.packets.slayer.UpdateCurrentSlayerTaskMessage

import java.util.Objects
import java.util.function.BiConsumer
import java.util.function.Function

import net.minecraft.network.NetworkManager
import net.minecraft.util.ResourceLocation
import net.minecraftforge.fml.network.NetworkDirection
import net.minecraftforge.fml.network.NetworkRegistry
import net.minecraftforge.fml.network.PacketDistributor
import net.minecraftforge.fml.network.simple.SimpleChannel

@Suppress("INACCESSIBLE_TYPE")
object RSMCPacketHandler {
    private const val PROTOCOL_VERSION = "1"

    /**
     * The version supplier and both acceptance checks compare against PROTOCOL_VERSION, so the
     * channel rejects a peer whose version string differs; change it whenever the packet list or
     * any wire format changes.
     */
    private val CHANNEL: SimpleChannel = NetworkRegistry.newSimpleChannel(
        ResourceLocation("rsmc", "main"),
        { PROTOCOL_VERSION },
        { Objects.equals(it, PROTOCOL_VERSION) },
        { Objects.equals(it, PROTOCOL_VERSION) }
    )

    /**
     * Id handed to the next registration; it starts at 0 and only ever increases.
     */
    private var nextId = 0

    /**
     * Registration order fixes each type's id: SetPlayerCoinsMessage gets 0, NewOfferAccepted 7
     * and CancelOffer 16. Inserting or reordering a line shifts every later id.
     */
    init {
        register(SetPlayerCoinsMessage)
        register(SetSlayerTasksMessage)
        register(SetSlayerAssignmentMessage)
        register(OpenSlayerMenuMessage)
        register(CancelSlayerTaskMessage)
        register(SelectSlayerTaskMessage)
        register(UpdateCurrentSlayerTaskMessage)
        register(NewOfferAccepted)
        register(OpenSellOfferScreen)
        register(SetExchangeCoins)
        register(PostNewBuyOffer)
        register(UpdateOffer)
        register(ClaimOffer)
        register(DeleteExchangeOffer)
        register(SyncItemExchanges)
        register(FinalizeExchangeOffer)
        register(CancelOffer)
    }

    private fun <P> register(handler: GenericPacketHandler<P>) {
        // The post-increment gives this handler the current id and advances the counter for the
        // next one. The bound method references adapt the handler's methods to the functional
        // interfaces that registerMessage takes.
        CHANNEL.registerMessage(
            nextId++,
            handler.messageClass,
            BiConsumer(handler::encode),
            Function(handler::decode),
            BiConsumer(handler::handle),
        )
    }

    /**
     * Pass-through to the channel; the PacketDistributor target decides which connections receive
     * the packet.
     */
    fun <P> send(target: PacketDistributor.PacketTarget, packet: P) {
        CHANNEL.send(target, packet)
    }

    /**
     * Sends over one specific connection in the given direction instead of through a distributor
     * target.
     */
    fun <P> sendTo(packet: P, manager: NetworkManager, direction: NetworkDirection) {
        CHANNEL.sendTo(packet, manager, direction)
    }

    /**
     * Sends from the client to the server it is connected to.
     */
    fun <P> sendToServer(packet: P) {
        CHANNEL.sendToServer(packet)
    }
}
