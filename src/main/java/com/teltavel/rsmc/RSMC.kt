/*
 * Starts the mod and routes events to the code that does the work. The constructor touches the
 * packet channel first, then puts this instance on the mod event bus and ServerEvents on the Forge
 * bus. On the mod bus it registers the banknote item and the sell-offer container type. Client
 * setup binds that container type to its screen, registers two key bindings and only then adds the
 * client handlers. Server handlers load and save the exchange, sync a joining player's client, and
 * turn kills into slayer progress.
 */
package com.teltavel.rsmc

import com.teltavel.rsmc.container.ContainerRegistry
import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.item.ItemBanknote
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.exchange.SyncItemExchanges
import com.teltavel.rsmc.packets.slayer.OpenSlayerMenuMessage
import com.teltavel.rsmc.packets.slayer.SetSlayerAssignmentMessage
import com.teltavel.rsmc.packets.slayer.UpdateCurrentSlayerTaskMessage
import com.teltavel.rsmc.skill.slayer.SlayerData
import com.teltavel.rsmc.trading.exchange.ItemExchange
import com.teltavel.rsmc.trading.exchange.ScreenItemExchangeSellOffer
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.ScreenManager
import net.minecraft.client.settings.KeyBinding
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.inventory.container.ContainerType
import net.minecraft.item.Item
import net.minecraft.nbt.CompoundNBT
import net.minecraftforge.client.event.InputEvent
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.RegistryEvent
import net.minecraftforge.event.entity.living.LivingDeathEvent
import net.minecraftforge.event.entity.player.PlayerEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.fml.client.registry.ClientRegistry
import net.minecraftforge.fml.common.Mod
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent
import net.minecraftforge.fml.event.server.FMLServerStartingEvent
import net.minecraftforge.fml.event.server.FMLServerStoppingEvent
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext
import net.minecraftforge.fml.network.PacketDistributor

/**
 * The mod's start: wires the channel, the registries and the events to the parts that do the work.
 */
@Mod("rsmc")
class RSMC {
    init {
        // The channel registers its messages when it is first touched.
        RSMCPacketHandler
        // Registering this instance lets the annotated registry and setup methods below receive
        // mod-bus events. ServerEvents goes on the Forge bus because server lifecycle, player and
        // death events are posted there.
        FMLJavaModLoadingContext.get().modEventBus.register(this)
        MinecraftForge.EVENT_BUS.register(ServerEvents)
    }

    @SubscribeEvent
    fun registerItems(event: RegistryEvent.Register<Item>) {
        event.registry.register(ItemBanknote.banknote)
    }

    @SubscribeEvent
    fun registerContainers(event: RegistryEvent.Register<ContainerType<*>>) {
        event.registry.register(ContainerRegistry.sell_item_exchange)
    }

    @SubscribeEvent
    fun clientSetup(event: FMLClientSetupEvent) {
        // The screen factory is bound to the container type, so opening a container of that type
        // on the client builds a ScreenItemExchangeSellOffer.
        ScreenManager.registerFactory(ContainerRegistry.sell_item_exchange, ::ScreenItemExchangeSellOffer)
        ClientRegistry.registerKeyBinding(ClientEvents.exchangeKey)
        ClientRegistry.registerKeyBinding(ClientEvents.slayerKey)
        // ClientEvents joins the Forge bus only here, in client setup, so its key handler is only
        // registered on a client.
        MinecraftForge.EVENT_BUS.register(ClientEvents)
    }

    object ServerEvents {
        @SubscribeEvent
        fun serverStarting(event: FMLServerStartingEvent) {
            // SlayerData reads its rules file again here, even though its own init already read
            // the rules once on first use.
            ItemExchange.load(event.server)
            SlayerData.load()
        }

        @SubscribeEvent
        fun serverStopping(event: FMLServerStoppingEvent) {
            ItemExchange.save(event.server)
        }

        @SubscribeEvent
        fun playerLoggedIn(event: PlayerEvent.PlayerLoggedInEvent) {
            // The cast holds because this handler is only reached for server-side players. The
            // joining player receives the whole offer table and their slayer state, so both client
            // copies start from the server's values.
            val player = event.player as ServerPlayerEntity
            val target = PacketDistributor.PLAYER.with { player }
            RSMCPacketHandler.send(target, SyncItemExchanges(CompoundNBT().also(ItemExchange::write)))
            RSMCPacketHandler.send(target, SetSlayerAssignmentMessage(player.getRsmc().slayerManager))
        }

        @SubscribeEvent
        fun livingDeath(event: LivingDeathEvent) {
            // Any death not credited to a server player ends here.
            val player = event.source.trueSource as? ServerPlayerEntity ?: return
            val manager = player.getRsmc().slayerManager
            // The kill counts only when the entity type's registry name string equals the task's
            // mob. Other kills send nothing.
            if (!manager.countKill(event.entityLiving.type.registryName.toString())) return
            val target = PacketDistributor.PLAYER.with { player }
            // A null remaining after a counted kill means that kill finished the task. The full
            // state is then sent, carrying the cleared task, the new points and the new count.
            // Otherwise only the new count is sent. For example, remaining going from 1 to 0
            // clears the assignment and sends SetSlayerAssignmentMessage.
            val remaining = manager.currentAssignment?.remaining
            if (remaining != null) RSMCPacketHandler.send(target, UpdateCurrentSlayerTaskMessage(remaining))
            else RSMCPacketHandler.send(target, SetSlayerAssignmentMessage(manager))
        }
    }

    object ClientEvents {
        // G and K
        val exchangeKey = KeyBinding("key.rsmc.exchange", 71, "key.categories.rsmc")
        val slayerKey = KeyBinding("key.rsmc.slayer", 75, "key.categories.rsmc")

        @SubscribeEvent
        fun keyInput(event: InputEvent.KeyInputEvent) {
            // Both bindings are checked on every key input event. The exchange opens locally, but
            // the slayer key only asks the server, which sends the menu's data before the menu
            // opens.
            if (exchangeKey.isPressed) Minecraft.getInstance().displayGuiScreen(ItemExchange.Screens.main)
            if (slayerKey.isPressed) RSMCPacketHandler.sendToServer(OpenSlayerMenuMessage(SlayerData.MENU_KEY))
        }
    }
}
