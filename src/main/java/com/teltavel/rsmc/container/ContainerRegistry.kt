/*
 * Holds the mod's one container type, whose factory builds a ContainerSellOffer and whose registry
 * name is rsmc:sell_item_exchange.
 */
package com.teltavel.rsmc.container

import com.teltavel.rsmc.trading.exchange.ContainerSellOffer
import net.minecraft.inventory.container.ContainerType

/**
 * The mod's container types, registered by the mod at start.
 */
object ContainerRegistry {
    val sell_item_exchange: ContainerType<ContainerSellOffer> =
        ContainerType(ContainerType.IFactory(::ContainerSellOffer)).apply { setRegistryName("rsmc", "sell_item_exchange") }
}
