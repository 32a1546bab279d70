/*
 * Before each test it loads the mod, clears the exchange, starts a server on a fresh world and
 * logs in A and B. After each test it stops whatever server the field holds. The helpers play the
 * client as a player would, by pressing keys, clicking labels or screen positions and typing. They
 * read results back as the strings one frame draws.
 */
package com.teltavel.rsmc

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.SetPlayerCoinsMessage
import com.teltavel.rsmc.trading.exchange.ItemExchange
import java.io.File
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.screen.Screen
import net.minecraft.client.gui.screen.inventory.ContainerScreen
import net.minecraft.client.gui.widget.TextFieldWidget
import net.minecraft.client.gui.widget.button.Button
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.server.MinecraftServer
import net.minecraftforge.fml.ModLoader
import net.minecraftforge.fml.network.PacketDistributor
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.io.TempDir

/**
 * The mod in the stand-in game: a server on a fresh world folder with players A and B logged in,
 * and the client standing for A.
 */
abstract class GameTest {
    /**
     * JUnit gives each test a fresh empty folder, so every server starts on a new world.
     */
    @TempDir
    lateinit var world: File
    lateinit var server: MinecraftServer
    lateinit var a: ServerPlayerEntity
    lateinit var b: ServerPlayerEntity

    val mc: Minecraft get() = Minecraft.getInstance()
    val screen: Screen get() = mc.currentScreen!!

    @BeforeEach
    fun startServer() {
        ModLoader.loadMod(RSMC::class.java)
        // Offers live in one object that outlives a server in this process.
        ItemExchange.clearOffers()
        server = MinecraftServer(world)
        server.startServer()
        a = server.login("A")
        b = server.login("B")
        mc.setPlayer(a)
    }

    @AfterEach
    fun stopServer() {
        server.stopServer()
    }

    fun press(key: String) = mc.pressKey(mc.keyBinding(key))

    fun frame() = mc.renderFrame(0, 0)

    /**
     * Takes the first button whose label equals the text exactly, and throws if none does.
     */
    fun button(label: String) = screen.children().filterIsInstance<Button>().first { it.message == label }

    fun click(label: String) = button(label).let { mc.click(it.x + 1, it.y + 1) }

    fun fields() = screen.children().filterIsInstance<TextFieldWidget>()

    fun typeInto(field: TextFieldWidget, text: String) {
        mc.click(field.x + 1, field.y + 1)
        mc.type(text)
    }

    fun setGold(player: ServerPlayerEntity, gold: Int) {
        player.getRsmc().goldPieces = gold
        // Sets the server's count and sends it to that player's client, so both copies agree.
        RSMCPacketHandler.send(PacketDistributor.PLAYER.with { player }, SetPlayerCoinsMessage(gold))
    }

    fun openExchange(player: ServerPlayerEntity, list: String) {
        mc.setPlayer(player)
        press("key.rsmc.exchange")
        click(list)
    }

    /**
     * Shift-clicks the inventory slot holding exactly this stack's item and count.
     */
    fun shiftClick(stack: ItemStack) {
        val screen = screen as ContainerScreen<*>
        // slotNumber > 0 skips slot 0, which in the sell container is the offer slot, so the stack
        // is found among the player's slots and not in the offer.
        val slot = screen.container.inventorySlots.first {
            it.slotNumber > 0 && it.func_75211_c().func_77973_b() == stack.func_77973_b() && it.func_75211_c().func_190916_E() == stack.func_190916_E()
        }
        Screen.shiftDown = true
        mc.click(screen.guiLeft + slot.xPos + 1, screen.guiTop + slot.yPos + 1)
        Screen.shiftDown = false
    }

    /**
     * Posts a sell offer through "Your offers", Sell, the offer slot, the price and Accept.
     */
    fun sell(player: ServerPlayerEntity, stack: ItemStack, price: Int) {
        openExchange(player, "Your offers")
        click("Sell")
        shiftClick(stack)
        typeInto(fields()[0], price.toString())
        click("Accept")
    }

    /**
     * Posts a buy offer through "Your offers", Buy, the search, the item list, count, price and
     * Accept.
     */
    fun buy(player: ServerPlayerEntity, itemName: String, count: Int, price: Int) {
        openExchange(player, "Your offers")
        click("Buy")
        // The destructuring follows the screen's field order: search, then price, then count.
        val (search, coins, countField) = fields()
        // The star asks for the exact name, so only that item is listed and the first row below
        // can be clicked blindly.
        typeInto(search, "*$itemName")
        // Screens are 256 pixels square and centred; with the 480 by 270 client this clicks (182,
        // 37).
        mc.click((screen.width - 256) / 2 + 70, (screen.height - 256) / 2 + 30)
        typeInto(countField, count.toString())
        typeInto(coins, price.toString())
        click("Accept")
    }

    /**
     * Selects the player's row of this offer in the current offer list.
     */
    fun select(row: Int) = mc.click((screen.width - 256) / 2 + 70, (screen.height - 256) / 2 + 20 + row * 30)
}
