/*
 * A container screen for creating an exchange sell offer: it draws a textured background, a title,
 * a coins label and the inventory name, plus a coins text field and accept and cancel buttons.
 * Each edit to the coins field is parsed, stored in offerContainer.itemValue and sent to the
 * server as SetExchangeCoins, but only when the value actually changes. Accept posts the offer on
 * the client, sends NewOfferAccepted, then opens the yourOffers screen; cancel only opens that
 * screen. init() positions the field and registers it, so it must run before the field is drawn.
 */
package com.teltavel.rsmc.trading.exchange

import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.exchange.NewOfferAccepted
import com.teltavel.rsmc.packets.exchange.SetExchangeCoins
import com.teltavel.rsmc.screen.ScreenUtils
import com.teltavel.rsmc.util.NumberUtils
import com.mojang.blaze3d.platform.GlStateManager
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.screen.inventory.ContainerScreen
import net.minecraft.client.gui.widget.TextFieldWidget
import net.minecraft.client.gui.widget.Widget
import net.minecraft.client.resources.I18n
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.util.ResourceLocation
import net.minecraft.util.text.ITextComponent

class ScreenItemExchangeSellOffer(
    private val offerContainer: ContainerSellOffer,
    playerInventory: PlayerInventory,
    name: ITextComponent
) : ContainerScreen<ContainerSellOffer>(offerContainer, playerInventory, name) {

    /**
     * Built on first access; in this class init() is the first caller.
     */
    private val fieldCoins by lazy {
        TextFieldWidget(font, COINS_POS.first, COINS_POS.second, 70, 10, "0").apply {
            func_200675_a { it.length <= 10 }
            func_212954_a {
                val previousValue = offerContainer.itemValue
                // Empty text counts as 0, while non-numeric, negative or Int-overflowing text
                // (e.g. "9999999999") reaches the run block and restores the previous value.
                val coins = it.ifEmpty { "0" }.toIntOrNull()?.takeIf { it >= 0 } ?: run {
                    //revert to previous value if something went wrong
                    func_146180_a(previousValue.toString())
                    return@func_212954_a
                }
                // Skips the packet when the parsed value equals the stored one, e.g. typing "007"
                // after 7.
                if (offerContainer.itemValue == coins) return@func_212954_a
                offerContainer.itemValue = coins
                RSMCPacketHandler.sendToServer(SetExchangeCoins(coins))
            }
            func_146184_c(true)
            func_146193_g(-1)
            func_146204_h(-1)
        }
    }

    /**
     * The offer is posted on the client before the packet is sent and the screen is switched.
     */
    private val buttonAccept = button(
        7, 34, 54, 20, "gui.exchange.sell.accept", onPress = {
            offerContainer.postOfferClient()
            RSMCPacketHandler.sendToServer(NewOfferAccepted)
            Minecraft.func_71410_x().func_147108_a(ItemExchange.Screens.yourOffers)
        })
    private val buttonCancel = button(
        115, 34, 54, 20, "gui.exchange.sell.cancel", onPress = {
        Minecraft.func_71410_x().func_147108_a(ItemExchange.Screens.yourOffers)
    })

    /**
     * The sizes 176 and 148 are also read by the background blit and the label positions.
     */
    init {
        this.field_146999_f = 176
        this.field_147000_g = 148
    }

    override fun init() {
        super.init()
        // The position is recomputed on every init() call from the current field_147003_i and
        // field_147009_r.
        updateLocation(fieldCoins, COINS_POS)
        children.add(fieldCoins)
        updateButtons(field_146999_f, field_147000_g, ::addButton, buttonAccept, buttonCancel)
    }

    /**
     * COINS_POS (53, 18) lands at field_147003_i + 53 and field_147009_r + 18.
     */
    private fun updateLocation(widget: Widget, pos: Pair<Int, Int>) {
        widget.x = field_147003_i + pos.first
        widget.y = field_147009_r + pos.second
    }

    override fun func_146976_a(partialTicks: Float, mouseX: Int, mouseY: Int) {
        GlStateManager.color4f(1.0f, 1.0f, 1.0f, 1.0f)
        Minecraft.func_71410_x().field_71446_o.func_110577_a(GUI_TEXTURE)
        blit(field_147003_i, field_147009_r, 0, 0, field_146999_f, field_147000_g)
    }

    override fun func_146979_b(mouseX: Int, mouseY: Int) {
        ScreenUtils.drawCenteredString(font, title.func_150254_d(), field_146999_f / 2, 4, 4210752)
        font.func_211126_b(I18n.func_135052_a("gui.exchange.sell.coins"), 133f, 18f, 4210752)
        // With a height of 148 this draws at y = 148 - 96 + 4 = 56.
        font.func_211126_b(field_213127_e.func_145748_c_().func_150254_d(), 8f, field_147000_g - 96 + 4f, 4210752)
    }

    override fun render(mouseX: Int, mouseY: Int, partialTicks: Float) {
        renderBackground()
        super.render(mouseX, mouseY, partialTicks)
        fieldCoins.render(mouseX, mouseY, partialTicks)
        // Called last, so its output is drawn over the background, slots and field.
        func_191948_b(mouseX, mouseY)
    }

    /**
     * Picks the largest threshold reached, divides by it and adds the suffix; 1500000 takes the m
     * branch and divides to 1.5, while values below 1000 print unchanged.
     */
    private fun abbreviate(value: Int): String {
        return when {
            value >= 1000000000 -> "${NumberUtils.floorToNearest(value / 1000000000.0, 1.0).toInt()}b"
            value >= 1000000 -> "${NumberUtils.floorToNearest(value / 1000000.0, 1.0).toInt()}m"
            value >= 1000 -> "${NumberUtils.floorToNearest(value / 1000.0, 1.0).toInt()}k"
            else -> "$value"
        }
    }

    companion object {
        /**
         * Offset added to field_147003_i and field_147009_r by updateLocation.
         */
        private val COINS_POS = 53 to 18
        private val GUI_TEXTURE = ResourceLocation("rsmc", "textures/gui/container/new_exchange_offer.png")
    }

}
