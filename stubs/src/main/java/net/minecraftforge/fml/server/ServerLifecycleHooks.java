// Stand-in for Forge 28: current server.
package net.minecraftforge.fml.server;

import net.minecraft.server.*;

public class ServerLifecycleHooks {
	public static MinecraftServer getCurrentServer() { return MinecraftServer.getCurrentServer(); }
}
