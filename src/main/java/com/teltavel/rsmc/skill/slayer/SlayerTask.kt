package com.teltavel.rsmc.skill.slayer

/**
 * A task as the data file gives it: kill `kills` mobs of the entity type `mob`.
 */
class SlayerTask(val displayName: String, val mob: String, val kills: Int)
