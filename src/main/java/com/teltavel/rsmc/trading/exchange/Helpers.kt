/*
 * Builds GUI widgets that remember their offset inside a centred container and moves them there
 * once the screen size is known. Each widget is paired with its creation (x, y), which becomes its
 * offset. getEdges finds the container's top-left corner, updatePos adds that corner to the
 * offset, and updateButtons does both for each button before registering it.
 */
package com.teltavel.rsmc.trading.exchange

import net.minecraft.client.gui.FontRenderer
import net.minecraft.client.gui.screen.Screen
import net.minecraft.client.gui.widget.TextFieldWidget
import net.minecraft.client.gui.widget.Widget
import net.minecraft.client.gui.widget.button.Button
import net.minecraft.client.resources.I18n
import kotlin.reflect.KMutableProperty0

/**
 * The (x, y) returned alongside the button is its offset inside the container; updatePos later
 * replaces the constructor's coordinates with corner plus offset.
 */
fun button(
    x: Int,
    y: Int,
    w: Int,
    h: Int,
    key: String,
    onPress: Button.IPressable,
): Pair<Button, Pair<Int, Int>> = Button(x, y, w, h, I18n.func_135052_a(key), onPress) to (x to y)

fun textField(
    font: FontRenderer,
    x: Int,
    y: Int,
    w: Int,
    h: Int,
    s: String,
    setup: TextFieldWidget.() -> Unit,
): Pair<TextFieldWidget, Pair<Int, Int>> = TextFieldWidget(font, x, y, w, h, s).also(setup) to (x to y)

fun intTextField(
    font: FontRenderer,
    x: Int,
    y: Int,
    w: Int,
    h: Int,
    s: String,
    prop: KMutableProperty0<Int>,
): Pair<TextFieldWidget, Pair<Int, Int>> = textField(font, x, y, w, h, s) {
    // Edits are accepted only when the text is empty or parses as an Int, so "12a" is rejected
    // while "" is allowed.
    func_200675_a { it.isEmpty() || it.toIntOrNull() != null }
    // Empty text parses to null and leaves prop unchanged; prop is written only when the parsed
    // value differs from its current value.
    func_212954_a {
        val value = it.toIntOrNull()
        value?.let {
            if (value == prop.get()) return@func_212954_a
            prop.set(value)
        }
    }
    func_146184_c(true)
    func_146193_g(0xFFFFFFFF.toInt())
    func_146204_h(0xFFFFFFFF.toInt())
}

/**
 * Integer division centres the container: a width of 400 with xSize 176 gives xEdge (400 - 176) /
 * 2 = 112.
 */
fun Screen.getEdges(xSize: Int, ySize: Int): Pair<Int, Int> {
    val xEdge = (this.width - xSize) / 2
    val yEdge = (this.height - ySize) / 2
    return xEdge to yEdge
}

/**
 * With pos (10, 20) and edges (112, 40), the widget moves to (122, 60).
 */
fun Pair<Widget, Pair<Int, Int>>.updatePos(xEdge: Int, yEdge: Int) {
    val (widget, pos) = this
    widget.x = xEdge + pos.first
    widget.y = yEdge + pos.second
}

/**
 * Helper Function that uses absolute coordinates and reassigns them based on our container size
 */
fun Screen.updateButtons(
    xSize: Int,
    ySize: Int,
    addButton: (Button) -> Unit,
    vararg buttons: Pair<Button, Pair<Int, Int>>,
) {
    val (xEdge, yEdge) = getEdges(xSize, ySize)
    for (button in buttons) {
        button.updatePos(xEdge, yEdge)
        // The button is registered only after it has been moved to its final position.
        addButton(button.first)
    }
}
