/*
 * Builds the ContainerSellOffer menu for a window id and player inventory, and supplies a
 * translated title for it. As an object with no state, the same provider serves every request.
 */
package com.teltavel.rsmc.packets.exchange

import com.teltavel.rsmc.trading.exchange.ContainerSellOffer

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.inventory.container.Container
import net.minecraft.inventory.container.INamedContainerProvider
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent

object NewOfferContainerProvider : INamedContainerProvider {
    override fun createMenu(windowId: Int, playerInventory: PlayerInventory, playerEntity: PlayerEntity): Container {
        return ContainerSellOffer(windowId, playerInventory)
    }

    /**
     * Returns a TranslationTextComponent for gui.exchange.sell.title, so the shown text is looked
     * up in the language files.
     */
    override fun func_145748_c_(): ITextComponent {
        return TranslationTextComponent("gui.exchange.sell.title")
    }
}
