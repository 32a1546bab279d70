/*
 * A confirmation screen for one offered slayer task, drawn as a centred 162 by 148 panel on the
 * slayer background. The task id at index is looked up once, when the screen is built, and its
 * kill count and name are shown. Confirm sends the key and index to the server. Back reopens the
 * parent screen without sending any message.
 */
package com.teltavel.rsmc.screen

import com.teltavel.rsmc.data.SlayerManager
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.slayer.SelectSlayerTaskMessage
import com.teltavel.rsmc.skill.slayer.SlayerData
import com.mojang.blaze3d.platform.GlStateManager
import net.minecraft.client.gui.screen.Screen
import net.minecraft.client.gui.widget.button.Button
import net.minecraft.client.resources.I18n
import net.minecraft.util.text.TranslationTextComponent

/**
 * Shows the task at index of the available tasks, and confirms it with the server or goes back to
 * the slayer menu. The server answers a confirmation by opening the menu again.
 */
class ScreenSelectSlayerTask(
    private val parent: Screen,
    slayerManager: SlayerManager,
    private val key: String,
    availableTasks: List<String?>,
    private val index: Int,
) : Screen(TranslationTextComponent("slayerMenu.selectTitle")) {

    private val xSize = 162
    private val ySize = 148

    /**
     * A null slot or an id not in the rules gives null, and then no task line is drawn. Confirm
     * still sends the index, and the server decides what happens.
     */
    private val task = availableTasks[index]?.let { SlayerData.tasks.getItem(it) }

    /**
     * The positions given here are overwritten in init, which places the buttons relative to the
     * centred panel.
     */
    private val buttonConfirm = Button(6, 99, 150, 20, I18n.func_135052_a("slayerMenu.confirm"), Button.IPressable {
        RSMCPacketHandler.sendToServer(SelectSlayerTaskMessage(key, index))
    })

    private val buttonBack = Button(6, 122, 150, 20, I18n.func_135052_a("slayerMenu.back"), Button.IPressable {
        minecraft?.displayGuiScreen(parent)
    })

    override fun init() {
        // For example, on a 427 by 240 screen, xEdge = (427 - 162) / 2 = 132 and yEdge = (240 -
        // 148) / 2 = 46.
        val xEdge = (width - xSize) / 2
        val yEdge = (height - ySize) / 2

        buttonConfirm.x = xEdge + 6
        buttonConfirm.y = yEdge + 99
        buttonBack.x = xEdge + 6
        buttonBack.y = yEdge + 122
        addButton(buttonConfirm)
        addButton(buttonBack)
    }

    override fun render(mouseX: Int, mouseY: Int, partialTicks: Float) {
        renderBackground()
        val xEdge = (width - xSize) / 2
        val yEdge = (height - ySize) / 2

        // The colour is reset to opaque white before the texture is bound, so the panel is not
        // tinted by a colour set by earlier drawing.
        GlStateManager.color4f(1f, 1f, 1f, 1f)
        getMinecraft().field_71446_o.func_110577_a(SLAYER_UI_BACKGROUND)
        blit(xEdge, yEdge, 0, 0, xSize, ySize)

        ScreenUtils.drawCenteredString(font, title.func_150254_d(), width / 2, yEdge + 5, 0x404040)
        task?.let {
            ScreenUtils.drawCenteredString(font, I18n.func_135052_a("slayerMenu.taskKills", it.kills, it.displayName), width / 2, yEdge + 40, 0x404040)
        }
        // super.render comes last, so the buttons are drawn over the panel and the text.
        super.render(mouseX, mouseY, partialTicks)
    }

    override fun isPauseScreen() = false
}
