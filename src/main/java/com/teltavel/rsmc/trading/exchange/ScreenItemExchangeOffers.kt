/*
 * Base class for exchange screens drawn on a 256 by 256 panel. Subclasses supply the offers and
 * their buttons, each paired with a position. This class draws the panel, the title and the
 * buttons, then the OfferList over them. The selection is kept as a row index into getOffers(), so
 * the selected offer is whatever currently sits at that index.
 */
package com.teltavel.rsmc.trading.exchange

import com.teltavel.rsmc.screen.ScreenUtils
import com.mojang.blaze3d.platform.GlStateManager
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.screen.Screen
import net.minecraft.client.gui.widget.button.Button
import net.minecraft.util.ResourceLocation
import net.minecraft.util.text.ITextComponent

/**
 * A list of offers on the right and the screen's buttons on the left.
 */
abstract class ScreenItemExchangeOffers(title: ITextComponent, isOpenList: Boolean) : Screen(title) {
    companion object {
        private val BACKGROUND = ResourceLocation("rsmc", "textures/gui/item_exchange.png")
    }

    private val xSize = 256
    private val ySize = 256

    /**
     * Oldest first, so a row keeps its place while offers change.
     */
    abstract fun getOffers(): List<ExchangeOffer>

    /**
     * Each button is paired with an (x, y) pair, and init passes the pairs to updateButtons along
     * with the panel size.
     */
    protected abstract val offerButtons: Array<Pair<Button, Pair<Int, Int>>>

    /**
     * The list is placed at (66, 16) inside the panel, 182 wide and 232 tall. It is given a lambda
     * rather than a list, so every call gets getOffers() fresh.
     */
    private val offerList = OfferList(66, 16, 182, 232, isOpenList) { getOffers() }

    protected val selectedOffer: ExchangeOffer?
        get() = offerList.selectedIndex?.let { getOffers().getOrNull(it) }

    protected val playerId get() = Minecraft.func_71410_x().field_71439_g.func_110124_au()

    override fun init() {
        super.init()
        updateButtons(xSize, ySize, this::addButton, *offerButtons)
    }

    override fun render(mouseX: Int, mouseY: Int, partialTicks: Float) {
        renderBackground()
        val (xEdge, yEdge) = getEdges(xSize, ySize)

        GlStateManager.color4f(1.0f, 1.0f, 1.0f, 1.0f)
        minecraft.field_71446_o.func_110577_a(BACKGROUND)
        blit(xEdge, yEdge, 0, 0, xSize, ySize)
        ScreenUtils.drawCenteredString(font, title.func_150254_d(), width / 2, yEdge + 5, 0x404040)
        super.render(mouseX, mouseY, partialTicks)

        // The list is drawn after super.render, so its rows appear above the buttons.
        offerList.drawScreen(xEdge, yEdge, mouseX, mouseY, width, height)
    }

    override fun mouseScrolled(mouseX: Double, mouseY: Double, delta: Double): Boolean {
        val (xEdge, yEdge) = getEdges(xSize, ySize)
        return offerList.mouseScrolled(xEdge, yEdge, mouseX, mouseY, delta)
    }

    override fun mouseClicked(mouseX: Double, mouseY: Double, mouseButton: Int): Boolean {
        // When the list takes a click, it never reaches the buttons.
        if (offerList.mouseClicked(mouseButton)) return true
        return super.mouseClicked(mouseX, mouseY, mouseButton)
    }

    override fun isPauseScreen(): Boolean {
        return false
    }
}
