/*
 * Attaches the mod's data to player entities through a weak map, creating an entry the first time
 * it is asked for.
 */
package com.teltavel.rsmc.data

import java.util.WeakHashMap
import net.minecraft.entity.player.PlayerEntity

/**
 * What the mod keeps for one player entity. The server's entity and the client's each have their
 * own.
 */
class RSMCPlayerData {
    var goldPieces = 0

    val slayerManager = SlayerManager()
}

private val playerData = WeakHashMap<PlayerEntity, RSMCPlayerData>()

/**
 * The data lives only in memory. Keys are held weakly, so an entity no longer referenced elsewhere
 * can drop out of the map.
 */
fun PlayerEntity.getRsmc(): RSMCPlayerData = playerData.getOrPut(this) { RSMCPlayerData() }
