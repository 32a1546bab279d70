/*
 * Base class for a fixed-size list drawn inside a screen, offset from the screen's left and top
 * edges, which are passed on each call. Subclasses supply the row count and draw each row.
 * drawScreen draws only the rows that fit and records which row the mouse is over. mouseClicked
 * then sends clicks to that recorded row, so clicks depend on drawScreen having run with the
 * current mouse position.
 */
package com.teltavel.rsmc.screen

import kotlin.math.sign
import net.minecraft.client.gui.AbstractGui

/**
 * A list of rows of elementHeight at (x, y) from the screen's edges, scrolled a row at a time.
 * A click goes to the row that was under the mouse when the list was last drawn.
 */
abstract class RSMCGuiScrollingList(
    private val x: Int,
    private val y: Int,
    val listWidth: Int,
    private val listHeight: Int,
    private val elementHeight: Int,
) {
    private var firstRow = 0
    private var hoveredRow: Int? = null

    /**
     * Only whole rows count. With listHeight 232 and elementHeight 20, 11 rows fit and the last 12
     * pixels stay empty.
     */
    private val visibleRows get() = listHeight / elementHeight

    abstract fun getSize(): Int

    abstract fun elementClicked(index: Int, button: Int)

    abstract fun renderElement(index: Int, x: Int, y: Int)

    abstract fun elementMouseOver(index: Int, mouseX: Int, mouseY: Int, screenWidth: Int, screenHeight: Int)

    fun fill(x1: Int, y1: Int, x2: Int, y2: Int, r: Int, g: Int, b: Int) {
        // Packs an opaque ARGB value, with 0xFF alpha in the top byte and each channel in its own
        // byte, so r, g and b must each be 0 to 255.
        AbstractGui.fill(x1, y1, x2, y2, (0xFF shl 24) or (r shl 16) or (g shl 8) or b)
    }

    private fun isInside(xEdge: Int, yEdge: Int, mouseX: Double, mouseY: Double) =
        mouseX >= xEdge + x && mouseX < xEdge + x + listWidth && mouseY >= yEdge + y && mouseY < yEdge + y + listHeight

    fun drawScreen(xEdge: Int, yEdge: Int, mouseX: Int, mouseY: Int, width: Int, height: Int) {
        // Cleared first, so a frame where the mouse is over no row leaves clicks with no target.
        hoveredRow = null
        val last = minOf(getSize(), firstRow + visibleRows)
        for (index in firstRow until last) {
            val top = yEdge + y + (index - firstRow) * elementHeight
            renderElement(index, xEdge + x, top)
            if (isInside(xEdge, yEdge, mouseX.toDouble(), mouseY.toDouble()) && mouseY >= top && mouseY < top + elementHeight) {
                hoveredRow = index
            }
        }
        hoveredRow?.let { elementMouseOver(it, mouseX, mouseY, width, height) }
    }

    fun mouseScrolled(xEdge: Int, yEdge: Int, mouseX: Double, mouseY: Double, delta: Double): Boolean {
        if (!isInside(xEdge, yEdge, mouseX, mouseY)) return false
        // Each scroll event moves by one row in the direction of delta's sign, and a positive
        // delta moves toward row 0. The clamp keeps the last page full: 30 rows with 11 visible
        // allow firstRow 0 to 19, and fewer rows than fit keep it at 0.
        firstRow = (firstRow - delta.sign.toInt()).coerceIn(0, maxOf(0, getSize() - visibleRows))
        return true
    }

    fun mouseClicked(mouseButton: Int): Boolean {
        val row = hoveredRow ?: return false
        elementClicked(row, mouseButton)
        return true
    }
}
