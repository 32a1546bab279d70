/*
 * Builds a client screen for posting a buy offer on the item exchange: the player filters a sorted
 * list of registered item stacks, picks one, enters a count and a per-unit coin price, and
 * confirms. Typing in the search field rewrites the items list in place, and that list object is
 * the one handed to the scrolling BuyItemList; a pick in the list sets offeredItem. Accept checks
 * the player's gold against count times coins, then sends a PostNewBuyOffer packet and switches to
 * the your-offers screen. Cancel switches there without sending.
 */
package com.teltavel.rsmc.trading.exchange

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.item.ItemInventoryProvider
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.exchange.PostNewBuyOffer
import com.teltavel.rsmc.screen.ScreenUtils
import com.mojang.blaze3d.platform.GlStateManager
import net.minecraft.client.Minecraft
import net.minecraft.client.entity.player.ClientPlayerEntity
import net.minecraft.client.gui.screen.Screen
import net.minecraft.client.gui.widget.button.Button
import net.minecraft.client.renderer.RenderHelper
import net.minecraft.client.resources.I18n
import net.minecraft.item.ItemStack
import net.minecraft.util.NonNullList
import net.minecraft.util.ResourceLocation
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent
import net.minecraftforge.registries.ForgeRegistries

class ScreenItemExchangeBuyOffer(title: ITextComponent) : Screen(title) {
    companion object {
        private val BACKGROUND = ResourceLocation("rsmc", "textures/gui/item_exchange.png")
    }

    private val xSize = 256
    private val ySize = 256

    private var offeredItem = ItemStack.field_190927_a
    /**
     * Built once per screen instance. Items that are ItemInventoryProvider are dropped. Every
     * other item fills a fresh list through func_150895_a, but only when func_77640_w() is
     * non-null, so items where it is null add no stacks. The result is sorted by the same text the
     * search compares.
     */
    val allItems = ForgeRegistries.ITEMS.values
            .filter { it !is ItemInventoryProvider }
            .flatMap {
                val list = NonNullList.func_191196_a<ItemStack>()
                it.func_77640_w()?.run { it.func_150895_a(this, list) }
                list
            }
            .sortedBy { it.func_200301_q().func_150254_d() }
    /**
     * A mutable copy that the search clears and refills; this same object is passed to itemsList.
     */
    val items = allItems.toMutableList()
    private val itemsList = BuyItemList(66, 28, 182, 230, items) { offeredItem = it }

    /**
     * Lazy, so the field is built on first use in init, which reads font.
     */
    private val fieldSearch by lazy {
        textField(font, 66, 16, 182, 10, "") {
            // For example, "*stone" keeps only stacks whose lowercased text is exactly "stone",
            // "sto" keeps any stack whose text contains "sto", and an empty box restores every
            // stack.
            func_212954_a { text ->
                items.clear()
                // A leading "*" requests an exact (case-insensitive) name match
                items += if (text.isEmpty()) {
                    allItems
                } else if(text.startsWith("*")) {
                    val lowercase = text.substring(1).toLowerCase()
                    allItems.filter { it.func_200301_q().func_150254_d().toLowerCase() == lowercase }
                } else {
                    val lowercase = text.toLowerCase()
                    allItems.filter { it.func_200301_q().func_150254_d().toLowerCase().contains(lowercase) }
                }
            }
            func_146184_c(true)
            func_146193_g(-1)
            func_146204_h(-1)
        }
    }

    private var count = 0
    private val fieldCount by lazy {
        // Given a reference to count rather than its value, so the field is tied to that property.
        intTextField(font, 7, 38, 55, 10, "0", ::count)
    }
    private var coins = 0
    private val fieldCoins by lazy {
        intTextField(font, 7, 60, 55, 10, "0", ::coins)
    }

    private val buttonAccept = button(7, 84, 55, 20, "gui.exchange.buy.accept", Button.IPressable {
        // Widened to Long before multiplying, so 1,000,000 coins times 5,000 gives 5,000,000,000
        // instead of wrapping past the Int range.
        val needed = coins.toLong() * count
        val mc = Minecraft.func_71410_x()
        val player: ClientPlayerEntity = mc.field_71439_g
        val rsmc = player.getRsmc()

        // With too little gold, only a chat message is shown and the screen stays open.
        if (rsmc.goldPieces < needed) {
            player.func_145747_a(TranslationTextComponent("info.exchange.not_enough_gold"))
        } else if (!offeredItem.func_190926_b()) {
            // offeredItem stays empty until an entry in the list is picked; until then Accept
            // sends nothing and the screen stays open.
            RSMCPacketHandler.sendToServer(PostNewBuyOffer(offeredItem, count, coins, ExchangeType.BUY))

            mc.func_147108_a(ItemExchange.Screens.yourOffers)
        }
    })
    /**
     * Leaves without sending anything, so the typed values and the picked item go with this
     * screen.
     */
    private val buttonCancel = button(7, 228, 55, 20, "gui.exchange.buy.cancel", Button.IPressable {
        Minecraft.func_71410_x().func_147108_a(ItemExchange.Screens.yourOffers)
    })

    override fun init() {
        super.init()
        val (xEdge, yEdge) = getEdges(xSize, ySize)
        // Each entry is a pair whose first element is the widget. It is positioned against the
        // panel's edges and added to children so it can receive input.
        arrayOf(fieldSearch, fieldCoins, fieldCount).forEach {
            it.updatePos(xEdge, yEdge)
            this.children.add(it.first)
        }

        updateButtons(xSize, ySize, this::addButton, buttonAccept, buttonCancel)
    }

    override fun render(mouseX: Int, mouseY: Int, partialTicks: Float) {
        this.renderBackground()
        val (xEdge, yEdge) = getEdges(xSize, ySize)

        // Resets the colour before the background is bound, so the panel texture is drawn
        // untinted.
        GlStateManager.color4f(1.0f, 1.0f, 1.0f, 1.0f)
        GlStateManager.enableBlend()
        RenderHelper.func_74518_a()

        minecraft.field_71446_o.func_110577_a(BACKGROUND)

        blit(xEdge, yEdge, 0, 0, xSize, ySize)
        ScreenUtils.drawCenteredString(font, title.func_150254_d(), width / 2, yEdge + 5, 0x404040)
        // Drawn after the panel texture, so the buttons appear on top of it.
        super.render(mouseX, mouseY, partialTicks)

        font.func_211126_b(I18n.func_135052_a("gui.exchange.buy.search"), xEdge + 8f, yEdge + 16f, 4210752)
        fieldSearch.first.render(mouseX, mouseY, partialTicks)
        font.func_211126_b(I18n.func_135052_a("gui.exchange.buy.count"), xEdge + 8f, yEdge + 28f, 4210752)
        fieldCount.first.render(mouseX, mouseY, partialTicks)

        font.func_211126_b(I18n.func_135052_a("gui.exchange.buy.coins"), xEdge + 8f, yEdge + 50f, 4210752)
        fieldCoins.first.render(mouseX, mouseY, partialTicks)
        // Shows the total cost, count times coins, under the coin field.
        font.func_211126_b((count * coins).toString(), xEdge + 8f, yEdge + 72f, 0xffff00)

        itemsList.drawScreen(xEdge, yEdge, mouseX, mouseY, width, height)

        // Draws the picked stack at a fixed spot in the panel, but only once something has been
        // selected.
        offeredItem.takeIf { !it.func_190926_b() }?.let {
            GlStateManager.enableTexture()
            GlStateManager.color4f(1.0f, 1.0f, 1.0f, 1.0f)
            val x = xEdge + 26
            val y = yEdge + 115
            val mc = Minecraft.func_71410_x()
            val itemRenderer = mc.func_175599_af()
            // Falls back to the client's default font when the item supplies none.
            val fr = it.func_77973_b().getFontRenderer(it) ?: Minecraft.func_71410_x().field_71466_p
            RenderHelper.func_74520_c()
            itemRenderer.func_180450_b(it, x, y)
            itemRenderer.func_175030_a(fr, it, x, y)
        }
    }

    override fun mouseScrolled(mouseX: Double, mouseY: Double, delta: Double): Boolean {
        val (xEdge, yEdge) = getEdges(xSize, ySize)
        return itemsList.mouseScrolled(xEdge, yEdge, mouseX, mouseY, delta)
    }

    override fun mouseClicked(mouseX: Double, mouseY: Double, mouseButton: Int): Boolean {
        // The item list gets the click first; if it handles the click, the fields and buttons
        // never see it.
        if (itemsList.mouseClicked(mouseButton)) return true
        return super.mouseClicked(mouseX, mouseY, mouseButton)
    }

    /**
     * The game is not paused while this screen is open.
     */
    override fun isPauseScreen(): Boolean {
        return false
    }
}
