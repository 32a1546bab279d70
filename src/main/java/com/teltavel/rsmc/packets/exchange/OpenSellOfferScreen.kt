/*
 * A server-bound packet with no payload: encoding writes nothing and decoding returns the same
 * singleton object, so only the message type is sent. The server opens the new-offer container
 * screen for the sender.
 */
package com.teltavel.rsmc.packets.exchange

import com.teltavel.rsmc.packets.GenericPacketHandler
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.network.PacketBuffer
import net.minecraftforge.fml.network.NetworkHooks

object OpenSellOfferScreen: GenericPacketHandler<OpenSellOfferScreen>() {
    override val messageClass: Class<OpenSellOfferScreen> = OpenSellOfferScreen::class.java

    override fun encode(packet: OpenSellOfferScreen, buffer: PacketBuffer) {}

    override fun decode(buffer: PacketBuffer): OpenSellOfferScreen  = OpenSellOfferScreen

    override fun handleServer(packet: OpenSellOfferScreen, player: ServerPlayerEntity?) {
        // With no sending player there is no one to open the screen for.
        player ?: return
        NetworkHooks.openGui(player, NewOfferContainerProvider)
    }
}
