/*
 * Shows the player's slayer state in a centered panel: three task-choice buttons, a cancel button,
 * slayer points, task count and the current assignment. The buttons are built when the object is
 * constructed, and init later moves them relative to the panel. updateButtonStates enables the
 * select buttons only while there is no assignment and the matching task slot is non-null, and
 * enables cancel only while an assignment exists and the manager allows cancelling. Pressing a
 * select button opens ScreenSelectSlayerTask with this screen as its parent. Cancel changes the
 * local manager first and then sends CancelSlayerTaskMessage to the server.
 */
package com.teltavel.rsmc.screen

import com.teltavel.rsmc.data.SlayerManager
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.slayer.CancelSlayerTaskMessage
import com.teltavel.rsmc.skill.slayer.SlayerData
import com.mojang.blaze3d.platform.GlStateManager
import net.minecraft.client.gui.screen.Screen
import net.minecraft.client.gui.widget.button.Button
import net.minecraft.client.renderer.RenderHelper
import net.minecraft.client.resources.I18n
import net.minecraft.util.text.ITextComponent

class ScreenSlayer(private val slayerManager: SlayerManager, title: ITextComponent, private val key: String) : Screen(title) {

    /**
     * Panel size in pixels, used both to center the panel and as the size of the region copied
     * from the background texture.
     */
    private val xSize = 162
    private val ySize = 148

    /**
     * The coordinates given here are relative to the panel and are overwritten with absolute ones
     * in init.
     */
    private val buttonSelectTask0: Button = taskSelectButton(6, 15, 150, 20, 0)
    private val buttonSelectTask1: Button = taskSelectButton(6, 38, 150, 20, 1)
    private val buttonSelectTask2: Button = taskSelectButton(6, 61, 150, 20, 2)

    /**
     * The button state is refreshed with needsTask = true after cancelling, so cancel turns off
     * and the select buttons turn on for the task slots that are non-null.
     */
    private val buttonCancelTask: Button = Button(6, 122, 150, 20, I18n.func_135052_a("slayerMenu.cancelTask"), Button.IPressable {
        slayerManager.cancelAssignment()
        RSMCPacketHandler.sendToServer(CancelSlayerTaskMessage)
        updateButtonStates(true)
    })

    /**
     * This block has to stay below the button fields: Kotlin initializers run in declaration
     * order, and updateButtonStates reads those fields.
     */
    init {
        updateButtonStates(slayerManager.currentAssignment == null)
    }

    /**
     * needsTask means "no current assignment". For example, with an assignment present all three
     * select buttons are disabled, and cancel is enabled only if canCancelAssignment() is true.
     */
    private fun updateButtonStates(needsTask: Boolean) {
        buttonCancelTask.active = !needsTask && slayerManager.canCancelAssignment()
        // Indexes 0 to 2 are read directly, so the list returned for key must hold at least three
        // entries.
        slayerManager.getAvailableTasks(key).let { tasks ->
            buttonSelectTask0.active = needsTask && tasks[0] != null
            buttonSelectTask1.active = needsTask && tasks[1] != null
            buttonSelectTask2.active = needsTask && tasks[2] != null
        }
    }

    /**
     * The label is fixed at construction: the looked-up task's displayName, or "N/A" when the slot
     * or the lookup is null. The list fetched here is the one passed to the selection screen on
     * press.
     */
    private fun taskSelectButton(x: Int, y: Int, w: Int, h: Int, index: Int): Button {
        val availableTasks = slayerManager.getAvailableTasks(key)
        val task = availableTasks[index]?.let { SlayerData.tasks.getItem(it) }
        return Button(x, y, w, h, I18n.func_135052_a("slayerMenu.selectTask", task?.displayName ?: "N/A"), object: Button.IPressable {

            override fun onPress(button: Button) {
                // If minecraft is null the press does nothing.
                minecraft?.displayGuiScreen(ScreenSelectSlayerTask(this@ScreenSlayer, slayerManager, key, availableTasks, index))
            }
        })
    }

    private fun setLocation(button: Button, newX: Int, newY: Int) {
        button.x = newX
        button.y = newY
    }

    /**
     * The panel origin is computed with integer division. For example, a width of 400 gives xEdge
     * = (400 - 162) / 2 = 119, so the task buttons land at x = 125.
     */
    override fun init() {
        // Compute origin coordinates
        val xEdge = (width - xSize) / 2
        val yEdge = (height - ySize) / 2

        setLocation(buttonSelectTask0, xEdge + 6, yEdge + 15)
        setLocation(buttonSelectTask1, xEdge + 6, yEdge + 38)
        setLocation(buttonSelectTask2, xEdge + 6, yEdge + 61)
        setLocation(buttonCancelTask, xEdge + 6, yEdge + 122)

        // Registered buttons are drawn by super.render at the end of render.
        addButton(buttonSelectTask0)
        addButton(buttonSelectTask1)
        addButton(buttonSelectTask2)
        addButton(buttonCancelTask)
    }

    override fun render(mouseX: Int, mouseY: Int, partialTicks: Float) {
        // The background is drawn first so that the panel and text appear on top of it.
        renderBackground()

        // Calculate left and top edges
        val xEdge = (width - xSize) / 2
        val yEdge = (height - ySize) / 2

        // Bind UI texture
        GlStateManager.color4f(1f, 1f, 1f, 1f)
        GlStateManager.enableBlend()
        RenderHelper.func_74518_a()
        // The background texture is bound, and the blit copies its xSize by ySize region starting
        // at texture position (0, 0).
        getMinecraft().field_71446_o.func_110577_a(SLAYER_UI_BACKGROUND)
        blit(xEdge, yEdge, 0, 0, xSize, ySize)

        // Draw title
        ScreenUtils.drawCenteredString(font, title.func_150254_d(), width / 2, yEdge + 5, 0x404040)

        // Draw slayer points
        ScreenUtils.drawCenteredString(
            font,
            I18n.func_135052_a("slayerMenu.slayerPoints", slayerManager.slayerPoints),
            width / 2,
            yEdge + 84,
            0x404040
        )

        // Draw task count
        ScreenUtils.drawCenteredString(
            font,
            I18n.func_135052_a("slayerMenu.taskCount", slayerManager.taskCount),
            width / 2,
            yEdge + 97,
            0x404040
        )

        // Drawn at yEdge + 110, which is between the task count (at 97) and the cancel button (at
        // 122).
        renderCurrentAssignment(yEdge)
        // Called last so the buttons are painted over the panel.
        super.render(mouseX, mouseY, partialTicks)
    }

    /**
     * Nothing is drawn when there is no assignment or when its slayerTask is null.
     */
    private fun renderCurrentAssignment(yEdge: Int) {
        val assignment = slayerManager.currentAssignment
        if (assignment != null) {
            assignment.slayerTask?.let {
                ScreenUtils.drawCenteredString(
                    font,
                    I18n.func_135052_a("slayerMenu.currentTask", assignment.remaining, it.displayName),
                    width / 2,
                    yEdge + 110,
                    0x404040
                )
            }
        }
    }

    /**
     * The game keeps running while this screen is open.
     */
    override fun isPauseScreen() = false
}
