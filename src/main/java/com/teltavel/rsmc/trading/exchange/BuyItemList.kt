/*
 * Provides a scrolling list of item stacks from which the player picks what to buy. Each 20-pixel
 * row draws the item icon, its overlay and its name, trimmed to fit the row. Clicking a row passes
 * that stack to the setOfferItem callback, and hovering over a row draws the item's tooltip. Every
 * handler looks up the row with getOrNull, so an index outside the list is ignored.
 */
package com.teltavel.rsmc.trading.exchange

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.screen.RSMCGuiScrollingList
import com.teltavel.rsmc.util.RenderUtils
import com.mojang.blaze3d.platform.GlStateManager
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.FontRenderer
import net.minecraft.client.renderer.RenderHelper
import net.minecraft.client.util.ITooltipFlag
import net.minecraft.item.ItemStack
import net.minecraftforge.fml.client.config.GuiUtils

class BuyItemList(xPos: Int, yPos: Int, w: Int, h: Int, private val itemList: List<ItemStack>, private val setOfferItem: (offerItem: ItemStack) -> Unit) :
    RSMCGuiScrollingList(xPos, yPos, w, h, ELEMENT_HEIGHT) {

    companion object {
        /**
         * Row height in pixels, passed to the scrolling list.
         */
        private const val ELEMENT_HEIGHT = 20
    }

    override fun getSize(): Int {
        return itemList.size
    }

    override fun elementClicked(index: Int, button: Int) {
        val offerItem = itemList.getOrNull(index)
        if (offerItem != null) {
            setOfferItem(offerItem)
        }
    }

    override fun renderElement(index: Int, x: Int, y: Int) {
        itemList.getOrNull(index)?.let {
            GlStateManager.enableTexture()
            GlStateManager.color4f(1f, 1f, 1f, 1f)
            val xRender = x + 1
            val yRender = y + 2
            val minecraft = Minecraft.func_71410_x()
            val itemRenderer = minecraft.func_175599_af()
            // Uses the item's own font renderer when it supplies one, and the client's default
            // font otherwise.
            val fontRenderer = it.func_77973_b().getFontRenderer(it) ?: Minecraft.func_71410_x().field_71466_p
            RenderHelper.func_74520_c()
            itemRenderer.func_180450_b(it, xRender, yRender)
            itemRenderer.func_175030_a(fontRenderer, it, xRender, yRender)

            // The name starts at x + 20, so 24 pixels are subtracted from the list width to leave
            // room for the icon and a margin.
            val title = trimString(it.func_200301_q().func_150254_d(), listWidth - 24, fontRenderer)

            RenderUtils.drawScaledText(1f, title, x + 20, y + 1, Colors.COLOR_WHITE)
        }
    }

    /**
     * Returns the string unchanged when it is strictly narrower than width. Otherwise it removes
     * one trailing character at a time until the text plus "..." is narrower than width. For
     * example, "Iron Sword" is tried as "Iron Swor...", then "Iron Swo...", and so on.
     */
    private fun trimString(string: String, width: Int, fontRenderer: FontRenderer): String {
        if (fontRenderer.func_78256_a(string) < width)
            return string
        else {
            var truncatedString = string
            while (fontRenderer.func_78256_a(truncatedString + "...") >= width) {
                truncatedString = truncatedString.substring(0, truncatedString.length - 1)
            }
            return "${truncatedString}..."
        }
    }

    override fun elementMouseOver(index: Int, mouseX: Int, mouseY: Int, screenWidth: Int, screenHeight: Int) {
        itemList.getOrNull(index)?.let {
            // preItemToolTip and postItemToolTip surround the tooltip drawing for this stack.
            GuiUtils.preItemToolTip(it)
            val minecraft = Minecraft.func_71410_x()
            val font = it.func_77973_b().getFontRenderer(it) ?: minecraft.field_71466_p
            // Advanced tooltip lines are requested when the client's advanced-tooltips setting is
            // on. Each line is then converted to a formatted string for drawing.
            val tooltip = it.func_82840_a(minecraft.field_71439_g, if (minecraft.field_71474_y.field_82882_x) ITooltipFlag.TooltipFlags.ADVANCED else ITooltipFlag.TooltipFlags.NORMAL).map { it.func_150254_d() }
            GuiUtils.drawHoveringText(tooltip, mouseX, mouseY, screenWidth, screenHeight, -1, font)
            GuiUtils.postItemToolTip()
        }
    }

}
