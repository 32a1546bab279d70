/*
 * Shows a centered panel with two buttons that switch the client to the screens held in
 * ItemExchange.Screens: the player's own offers or the open offers. The buttons are built once,
 * and init moves them to absolute positions around the window center before registering them.
 * render then draws the dimmed background, the panel texture and the title, and lets the base
 * class draw the buttons on top.
 */
package com.teltavel.rsmc.trading.exchange

import com.teltavel.rsmc.screen.ScreenUtils
import com.mojang.blaze3d.platform.GlStateManager
import net.minecraft.client.gui.screen.Screen
import net.minecraft.client.gui.widget.button.Button
import net.minecraft.client.renderer.RenderHelper
import net.minecraft.client.resources.I18n
import net.minecraft.util.ResourceLocation
import net.minecraft.util.text.ITextComponent

class ScreenItemExchangeMain(title: ITextComponent) : Screen(title) {

    companion object {
        private val BACKGROUND = ResourceLocation("rsmc", "textures/gui/slayer.png")
    }

    /**
     * The panel size is also the region of the texture that is drawn.
     */
    private val xSize = 162
    private val ySize = 148

    private val buttonYourOffers = Button(6, 15, 150, 20, I18n.format("gui.exchange.main.yourOffers")) { getMinecraft().displayGuiScreen(ItemExchange.Screens.yourOffers) }
    private val buttonViewOffers = Button(6, 38, 150, 20, I18n.format("gui.exchange.main.openOffers")) { getMinecraft().displayGuiScreen(ItemExchange.Screens.openOffers) }

    private fun setLocation(button: Button, newX: Int, newY: Int) {
        button.x = newX
        button.y = newY
    }

    override fun init() {
        // Centers the panel: a window 480 wide gives xEdge = (480 - 162) / 2 = 159.
        val xEdge = (this.width - this.xSize) / 2
        val yEdge = (this.height - this.ySize) / 2

        setLocation(buttonYourOffers, xEdge + 6, yEdge + 15)
        setLocation(buttonViewOffers, xEdge + 6, yEdge + 38)
        addButton(buttonYourOffers)
        addButton(buttonViewOffers)
    }

    override fun render(mouseX: Int, mouseY: Int, partialTicks: Float) {
        renderBackground()
        val xEdge = (this.width - this.xSize) / 2
        val yEdge = (this.height - this.ySize) / 2

        GlStateManager.color4f(1f, 1f, 1f, 1f)
        GlStateManager.enableBlend()
        RenderHelper.disableStandardItemLighting()

        getMinecraft().textureManager.bindTexture(BACKGROUND)
        this.blit(xEdge, yEdge, 0, 0, this.xSize, this.ySize)

        ScreenUtils.drawCenteredString(font, this.title.formattedText, this.width / 2, yEdge + 5, 4210752)

        // Called last so that the buttons appear over the panel.
        super.render(mouseX, mouseY, partialTicks)
    }

    /**
     * Returning false keeps a single-player game running while this menu is open.
     */
    override fun isPauseScreen(): Boolean {
        return false
    }
}
