/*
 * Tests the slayer feature through its screens and packets as player A. It covers choosing a task
 * through the confirm screen, counting kills toward it and cancelling it for points. Each check
 * reads both the server's slayer manager and the client's copy, so the tests also show that
 * changes reach the client.
 */
package com.teltavel.rsmc

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.slayer.CancelSlayerTaskMessage
import com.teltavel.rsmc.packets.slayer.SelectSlayerTaskMessage
import com.teltavel.rsmc.screen.ScreenSelectSlayerTask
import com.teltavel.rsmc.screen.ScreenSlayer
import net.minecraft.entity.EntityType
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.util.DamageSource
import net.minecraft.world.dimension.DimensionType
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class SlayerTest : GameTest() {
    /**
     * Kills a fresh entity of the given type in the server world for
     * DimensionType.field_223227_a_, with the damage credited to the killer.
     */
    private fun kill(type: EntityType<*>, killer: ServerPlayerEntity) =
        LivingEntity(type, server.func_71218_a(DimensionType.field_223227_a_)).onDeath(DamageSource.causePlayerDamage(killer))

    private fun chooseZombies() {
        press("key.rsmc.slayer")
        click("Task: Zombies")
        click("Confirm")
    }

    @Test
    fun `the slayer key opens the menu and a task is chosen through the confirm screen`() {
        press("key.rsmc.slayer")
        assertTrue(screen is ScreenSlayer)
        val text = frame()
        // The empty slot shows as "Task: N/A" and, like Cancel task here, cannot be pressed.
        assertTrue(listOf("Slayer points: 0", "Tasks done: 0", "Task: Zombies", "Task: Skeletons", "Task: N/A").all { it in text })
        assertTrue(text.none { it.startsWith("Current task") })
        assertFalse(button("Task: N/A").active)
        assertFalse(button("Cancel task").active)

        click("Task: Zombies")
        assertTrue(screen is ScreenSelectSlayerTask)
        assertTrue("Kill 10 Zombies" in frame())
        click("Back")
        assertTrue(screen is ScreenSlayer)

        // The server refuses an empty slot, and a second task while one is assigned.
        RSMCPacketHandler.sendToServer(SelectSlayerTaskMessage("default", 2))
        assertNull(a.getRsmc().slayerManager.currentAssignment)
        click("Task: Zombies")
        click("Confirm")
        assertTrue(screen is ScreenSlayer)
        assertTrue("Current task: Zombies (10 left)" in frame())
        // While a task runs, its count shows in the menu and its own button is disabled.
        assertFalse(button("Task: Zombies").active)
        RSMCPacketHandler.sendToServer(SelectSlayerTaskMessage("default", 1))
        assertEquals("zombies", a.getRsmc().slayerManager.currentAssignment!!.taskId)
    }

    @Test
    fun `only the task's mob killed by the player counts, and the last kill ends the task`() {
        chooseZombies()
        // The client's copy, read below to check that kill counts reach it.
        val client = mc.clientOf(a).getRsmc().slayerManager
        kill(EntityType.ZOMBIE, a)
        assertEquals(9, client.currentAssignment!!.remaining)
        kill(EntityType.SKELETON, a)
        kill(EntityType.ZOMBIE, b)
        // A skeleton, and a zombie killed by B, change nothing: the count is still 9 on both
        // sides.
        assertEquals(9, client.currentAssignment!!.remaining)
        assertEquals(9, a.getRsmc().slayerManager.currentAssignment!!.remaining)

        // The remaining 9 kills finish the task: it is cleared, one task is counted and 10 points
        // are given.
        repeat(9) { kill(EntityType.ZOMBIE, a) }
        assertNull(client.currentAssignment)
        assertEquals(1, client.taskCount)
        assertEquals(10, client.slayerPoints)
        assertNull(a.getRsmc().slayerManager.currentAssignment)
        assertEquals(10, a.getRsmc().slayerManager.slayerPoints)
    }

    @Test
    fun `a task is cancelled only with enough points, which it costs`() {
        chooseZombies()
        assertFalse(button("Cancel task").active)
        // With 0 points the button is disabled, and the packet sent anyway is refused: the task
        // and the points stay.
        RSMCPacketHandler.sendToServer(CancelSlayerTaskMessage)
        val manager = a.getRsmc().slayerManager
        assertEquals("zombies", manager.currentAssignment!!.taskId)
        assertEquals(0, manager.slayerPoints)

        manager.slayerPoints = 25
        press("key.rsmc.slayer")
        click("Cancel task")
        assertNull(manager.currentAssignment)
        // Cancelling costs 20 points: 25 − 20 = 5, and the client's copy agrees.
        assertEquals(5, manager.slayerPoints)
        val client = mc.clientOf(a).getRsmc().slayerManager
        assertNull(client.currentAssignment)
        assertEquals(5, client.slayerPoints)
        // With the task gone, Zombies can be chosen again.
        assertTrue(button("Task: Zombies").active)
    }
}
