package com.teltavel.rsmc.item

/**
 * An item that holds an inventory of its own; the exchange neither buys nor sells these.
 */
interface ItemInventoryProvider
