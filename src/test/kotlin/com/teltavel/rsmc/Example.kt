/*
 * Runs one pass by hand. The first argument names the world folder and defaults to "world" in the
 * working directory. Each string the opened screen draws prints on its own line.
 */
package com.teltavel.rsmc

import java.io.File
import net.minecraft.client.Minecraft
import net.minecraft.server.MinecraftServer
import net.minecraftforge.fml.ModLoader

/**
 * The example: the game's part and no more. Loads the mod, starts a server on the world folder
 * given, logs a player in, presses "Item exchange", prints what one frame draws and stops.
 */
fun main(args: Array<String>) {
    ModLoader.loadMod(RSMC::class.java)
    val server = MinecraftServer(File(args.firstOrNull() ?: "world"))
    server.startServer()
    server.login("Steve")
    val mc = Minecraft.getInstance()
    mc.pressKey(mc.keyBinding("key.rsmc.exchange"))
    mc.renderFrame(0, 0).forEach(::println)
    server.stopServer()
}
