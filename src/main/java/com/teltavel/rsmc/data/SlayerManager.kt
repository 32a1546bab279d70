/*
 * Tracks one player's slayer task, slayer points and finished-task count, plus the tasks each key
 * currently offers. Packet handlers fill in the offered tasks, and selectTask chooses from them by
 * index. Kills come in through countKill, which finishes the task and awards points when the
 * remaining count reaches zero.
 */
package com.teltavel.rsmc.data

import com.teltavel.rsmc.skill.slayer.SlayerData

/**
 * One player's slayer state. The server's decides; the client's holds what the server sent.
 */
class SlayerManager {
    class Assignment(val taskId: String, var remaining: Int) {
        val slayerTask get() = SlayerData.tasks.getItem(taskId)
    }

    var currentAssignment: Assignment? = null
    var slayerPoints = 0
    var taskCount = 0

    private val availableTasks = HashMap<String, List<String?>>()

    /**
     * Until tasks arrive for a key, three null slots stand in, so a menu still has three entries
     * to show.
     */
    fun getAvailableTasks(key: String): List<String?> = availableTasks[key] ?: listOf(null, null, null)

    fun setAvailableTasks(key: String, tasks: List<String?>) {
        availableTasks[key] = tasks
    }

    fun canCancelAssignment() = currentAssignment != null && slayerPoints >= SlayerData.cancelCost

    /**
     * Subtracts cancelCost without any check. CancelSlayerTaskMessage calls it only after
     * canCancelAssignment has returned true.
     */
    fun cancelAssignment() {
        slayerPoints -= SlayerData.cancelCost
        currentAssignment = null
    }

    /**
     * Assigns the task at index of those offered for key, when no task is assigned.
     */
    fun selectTask(key: String, index: Int) {
        // An existing task blocks a new one. An out-of-range index, an empty slot or an id missing
        // from the rules also leaves everything unchanged.
        if (currentAssignment != null) return
        val id = getAvailableTasks(key).getOrNull(index) ?: return
        val task = SlayerData.tasks.getItem(id) ?: return
        // For example, a task with kills 20 starts with remaining 20.
        currentAssignment = Assignment(id, task.kills)
    }

    /**
     * Counts a kill of a mob of that entity type. Returns false when it is not the task's mob; at
     * zero the task is done.
     */
    fun countKill(mob: String): Boolean {
        val assignment = currentAssignment ?: return false
        if (assignment.slayerTask?.mob != mob) return false
        // With remaining 1, this kill brings it to 0. The assignment is cleared, taskCount rises
        // by one and pointsPerTask is added, and the method still returns true.
        assignment.remaining--
        if (assignment.remaining <= 0) {
            currentAssignment = null
            taskCount++
            slayerPoints += SlayerData.pointsPerTask
        }
        return true
    }
}
