/*
 * Shared screen helpers, plus the location of the slayer menu's background texture.
 */
package com.teltavel.rsmc.screen

import net.minecraft.client.gui.FontRenderer
import net.minecraft.util.ResourceLocation

val SLAYER_UI_BACKGROUND = ResourceLocation("rsmc", "textures/gui/slayer.png")

object ScreenUtils {
    /**
     * Draws text centred on x.
     */
    fun drawCenteredString(font: FontRenderer, text: String, x: Int, y: Int, color: Int) {
        // Shifts the start left by half the text width. For example, 40-pixel-wide text at x 100
        // starts at 80.
        font.func_211126_b(text, (x - font.func_78256_a(text) / 2).toFloat(), y.toFloat(), color)
    }
}
