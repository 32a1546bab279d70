/*
 * Builds the player-inventory slots of a container through the caller's addSlot, on a grid of
 * 18-pixel cells.
 */
package com.teltavel.rsmc.container.inventory

import net.minecraft.entity.player.PlayerInventory
import net.minecraft.inventory.container.Slot

/**
 * Adds the 36 slots of the player's inventory at (x, y): the three main rows, then the hotbar
 * below them.
 */
fun addPlayerSlots(playerInventory: PlayerInventory, x: Int, y: Int, addSlot: (Slot) -> Unit) {
    for (row in 0 until 3) {
        for (column in 0 until 9) {
            // The inventory index is 9 + row * 9 + column. For example, row 1, column 2 is index
            // 20, drawn at (x + 36, y + 18).
            addSlot(Slot(playerInventory, 9 + row * 9 + column, x + column * 18, y + row * 18))
        }
    }
    for (column in 0 until 9) {
        // The third row ends at y + 54, so the hotbar at y + 58 sits 4 pixels below it and uses
        // indices 0 to 8.
        addSlot(Slot(playerInventory, column, x + column * 18, y + 58))
    }
}
