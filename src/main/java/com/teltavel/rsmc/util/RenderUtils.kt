/*
 * Helper for drawing text at other sizes.
 */
package com.teltavel.rsmc.util

import com.mojang.blaze3d.platform.GlStateManager
import net.minecraft.client.Minecraft

object RenderUtils {
    /**
     * Draws text at (x, y) with Minecraft's font, scaled by scale.
     */
    fun drawScaledText(scale: Float, text: String, x: Int, y: Int, color: Int) {
        GlStateManager.pushMatrix()
        GlStateManager.scalef(scale, scale, 1f)
        // Dividing by scale undoes the scaled matrix: at 0.5, x 40 is drawn at 80 and lands at 40.
        Minecraft.func_71410_x().field_71466_p.func_211126_b(text, x / scale, y / scale, color)
        GlStateManager.popMatrix()
    }
}
