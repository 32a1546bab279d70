/*
 * Makes a round trip to open the slayer menu for a key. The client sends the key. The server looks
 * up the key's offered tasks in SlayerData, stores them in the player's manager, then sends the
 * task list, the assignment state and finally this same message back. The echo comes last, after
 * the data messages it depends on. On the client it opens ScreenSlayer on the local SlayerManager
 * those messages fill.
 */
package com.teltavel.rsmc.packets.slayer

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.packets.GenericPacketHandler
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.screen.ScreenSlayer
import com.teltavel.rsmc.skill.slayer.SlayerData
import net.minecraft.client.Minecraft
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.network.PacketBuffer
import net.minecraft.util.text.TranslationTextComponent
import net.minecraftforge.fml.network.PacketDistributor

/**
 * To the server: open the slayer menu for key. The server sends the tasks the key offers and the
 * player's state, then this message back, and the client opens ScreenSlayer.
 */
class OpenSlayerMenuMessage(private val key: String) {
    companion object : GenericPacketHandler<OpenSlayerMenuMessage>() {
        override val messageClass: Class<OpenSlayerMenuMessage> = OpenSlayerMenuMessage::class.java

        override fun encode(packet: OpenSlayerMenuMessage, buffer: PacketBuffer) {
            buffer.writeString(packet.key)
        }

        override fun decode(buffer: PacketBuffer) = OpenSlayerMenuMessage(buffer.readString(32767))

        override fun handleServer(packet: OpenSlayerMenuMessage, player: ServerPlayerEntity?) {
            player ?: return
            val manager = player.getRsmc().slayerManager
            val tasks = SlayerData.getAvailableTasks(packet.key)
            // The server keeps its own copy of the offered list because selectTask later resolves
            // a client's index against this stored list.
            manager.setAvailableTasks(packet.key, tasks)
            val target = PacketDistributor.PLAYER.with { player }
            RSMCPacketHandler.send(target, SetSlayerTasksMessage(packet.key, tasks))
            RSMCPacketHandler.send(target, SetSlayerAssignmentMessage(manager))
            // Sending back the received packet reuses its key, so the client opens the menu for
            // the same key it asked about.
            RSMCPacketHandler.send(target, packet)
        }

        override fun handleClient(packet: OpenSlayerMenuMessage) {
            val mc = Minecraft.func_71410_x()
            val manager = mc.field_71439_g.getRsmc().slayerManager
            mc.func_147108_a(ScreenSlayer(manager, TranslationTextComponent("slayerMenu.title"), packet.key))
        }
    }
}
