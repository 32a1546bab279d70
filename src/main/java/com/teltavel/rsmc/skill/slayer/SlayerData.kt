/*
 * Loads the slayer rules with Gson into a private object and exposes the tasks and the two point
 * values. The object's init loads the rules once on first use. load() can be called again, and it
 * replaces data and tasks together.
 */
package com.teltavel.rsmc.skill.slayer

import com.google.gson.Gson
import java.io.InputStreamReader

/**
 * The slayer rules from the shipped data file data/rsmc/slayer.json: the tasks, the tasks each
 * key offers, the points a finished task gives and the points cancelling costs.
 */
object SlayerData {
    /**
     * The key whose tasks the slayer menu key binding asks for.
     */
    const val MENU_KEY = "default"

    class Tasks(private val tasks: Map<String, SlayerTask>) {
        fun getItem(id: String): SlayerTask? = tasks[id]
    }

    private class Rules(
        val tasks: Map<String, SlayerTask>,
        val keys: Map<String, List<String?>>,
        val pointsPerTask: Int,
        val cancelCost: Int,
    )

    private lateinit var data: Rules

    lateinit var tasks: Tasks
        private set
    val pointsPerTask get() = data.pointsPerTask
    val cancelCost get() = data.cancelCost

    init {
        load()
    }

    fun load() {
        // The rules file must be on the classpath, because a missing resource makes the !! here
        // throw.
        val stream = SlayerData::class.java.getResourceAsStream("/data/rsmc/slayer.json")!!
        data = InputStreamReader(stream, Charsets.UTF_8).use { Gson().fromJson(it, Rules::class.java) }
        tasks = Tasks(data.tasks)
    }

    /**
     * The three task ids the key offers, null where it offers none.
     */
    fun getAvailableTasks(key: String): List<String?> {
        // The result always has three entries: ids past the third are dropped and missing ones are
        // null. For example, a key offering [a] gives [a, null, null], and an unknown key gives
        // three nulls.
        val offered = data.keys[key].orEmpty()
        return List(3) { offered.getOrNull(it) }
    }
}
