/*
 * Renders a scrollable list of exchange offers, reading the offer list again through getOffers on
 * every size, draw and hover call, so the rows follow its current contents. At construction,
 * isOpenList picks one title formatter and one drawer for the unclaimed line. renderElement calls
 * both for each row, next to the item icon and the price line. Clicking a row stores its index in
 * selectedIndex, which drives the highlight. Hovering over a row shows the item's standard
 * tooltip.
 */
package com.teltavel.rsmc.trading.exchange

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.screen.RSMCGuiScrollingList
import com.teltavel.rsmc.util.RenderUtils
import com.mojang.blaze3d.platform.GlStateManager
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.FontRenderer
import net.minecraft.client.renderer.RenderHelper
import net.minecraft.client.util.ITooltipFlag
import net.minecraft.item.ItemStack
import net.minecraftforge.fml.client.config.GuiUtils

private typealias TitleFunction = (ExchangeOffer, ItemStack) -> String

class OfferList(xPos: Int, yPos: Int, w: Int, h: Int, isOpenList: Boolean, private val getOffers: () -> List<ExchangeOffer>) :
        RSMCGuiScrollingList(xPos, yPos, w, h, ELEMENT_HEIGHT) {

    /**
     * Index of the last clicked row, or null before any click. Nothing in this class resets it
     * when the offer list changes.
     */
    var selectedIndex: Int? = null

    private val getTitle = getTitleFunction(isOpenList)
    private val displayUnclaimed = getUnclaimedDisplay(isOpenList)

    override fun getSize(): Int = getOffers().size

    override fun elementClicked(index: Int, button: Int) {
        selectedIndex = index
    }

    override fun renderElement(index: Int, x: Int, y: Int) {
        // The list may shrink between getSize and drawing, so an index past its end draws nothing
        // instead of throwing.
        val offer = getOffers().getOrNull(index) ?: return

        if (index == selectedIndex) {
            fill(x, y, x + listWidth, y + ELEMENT_HEIGHT, 0, 0, 0)
        }

        val stack = offer.item
        GlStateManager.enableTexture()
        GlStateManager.color4f(1f, 1f, 1f, 1f)
        val xRender = x + 1
        val yRender = y + 2
        val minecraft = Minecraft.getInstance()
        val itemRenderer = minecraft.itemRenderer
        // An item may supply its own font; otherwise the client default is used, both for the
        // count overlay and for trimming the title.
        val font = stack.item.getFontRenderer(stack) ?: Minecraft.getInstance().fontRenderer
        RenderHelper.enableGUIStandardItemLighting()
        itemRenderer.renderItemIntoGUI(stack, xRender, yRender)
        itemRenderer.renderItemOverlayIntoGUI(font, stack, xRender, yRender)

        // Name
        val title = getTitle(offer, stack)
        // Leaves room for the icon at x + 20 plus a small right margin; a listWidth of 200 gives
        // the title 176 pixels.
        val titleWidth = listWidth - 24
        RenderUtils.drawScaledText(1f, title.trimString(titleWidth, font), x + 20, y + 1, Colors.COLOR_WHITE)

        // Price etc
        val offerString = "${offer.displayString} @ ${offer.value} gp each"
        val player = Minecraft.getInstance().player
        // Red means the player cannot afford even one item at this price: at 100 gp each, holding
        // 99 gp shows red and holding 100 gp shows yellow.
        val color = if (player.getRsmc().goldPieces < offer.value) Colors.COLOR_RED else Colors.COLOR_YELLOW
        RenderUtils.drawScaledText(1f, offerString, x + 20, y + 11, color)

        // For closed lists this draws a third text line at y + 21; for open lists it does nothing.
        displayUnclaimed(offer, x, y)
    }

    /**
     * Open-list rows show only the item name; other rows put the offer type, a space, then the
     * name.
     */
    private fun getTitleFunction(isOpenList: Boolean): TitleFunction {
        val openTitle: TitleFunction = { offer, stack -> stack.displayName.formattedText }
        val closedTitle: TitleFunction = { offer, stack -> "${offer.type} ${stack.displayName.formattedText}" }

        return if (isOpenList) {
            openTitle
        } else {
            closedTitle
        }
    }

    /**
     * Closed offers that are not yet claimed get a red line of leftover items and coins; claimed
     * offers and every open-list row draw nothing there.
     */
    private fun getUnclaimedDisplay(isOpenList: Boolean): (ExchangeOffer, Int, Int) -> Unit {
        val openDisplay: (ExchangeOffer, Int, Int) -> Unit = { _, _, _ -> }
        val closedDisplay: (ExchangeOffer, Int, Int) -> Unit = { offer, x, y ->
            if (!offer.isClaimed) {
                val string = "${offer.unclaimedItems} items, ${offer.unclaimedCoins} gp unclaimed"
                RenderUtils.drawScaledText(1f, string, x, y + 21, Colors.COLOR_RED)
            }
        }

        return if (isOpenList) {
            openDisplay
        } else {
            closedDisplay
        }
    }

    // Shortens the string one character at a time until it fits with a trailing "..."
    private fun String.trimString(width: Int, font: FontRenderer): String {
        // The comparison is strict, so a string exactly as wide as the limit is still shortened.
        if (font.getStringWidth(this) < width) {
            return this
        }
        var output = this
        // The width is measured with the ellipsis attached, so the returned text including "..."
        // ends up narrower than width.
        while (font.getStringWidth("$output...") >= width) {
            output = output.substring(0, output.length - 1)
        }
        return "$output..."
    }

    override fun elementMouseOver(index: Int, mouseX: Int, mouseY: Int, screenWidth: Int, screenHeight: Int) {
        // Rows past the end of the current list get no tooltip.
        val stack = getOffers().getOrNull(index)?.item ?: return

        // preItemToolTip and postItemToolTip bracket the draw call and must stay paired around it.
        GuiUtils.preItemToolTip(stack)
        val minecraft = Minecraft.getInstance()
        val font = stack.item.getFontRenderer(stack) ?: minecraft.fontRenderer
        // Follows the client's advanced tooltip setting, so extra details appear only when the
        // player has turned it on.
        val flag = if (minecraft.gameSettings.advancedItemTooltips) ITooltipFlag.TooltipFlags.ADVANCED else ITooltipFlag.TooltipFlags.NORMAL
        val list = stack.getTooltip(minecraft.player, flag)

        val tooltip = list.map { it.formattedText }
        GuiUtils.drawHoveringText(tooltip, mouseX, mouseY, screenWidth, screenHeight, -1, font)
        GuiUtils.postItemToolTip()
    }

    companion object {
        /**
         * Row height in pixels; each row's text lines sit at offsets 1, 11 and 21 within it.
         */
        private const val ELEMENT_HEIGHT = 30
    }
}
