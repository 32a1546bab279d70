// Stand-in for Minecraft 1.14.4: a server, run by the host.
package net.minecraft.server;

import java.io.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.entity.player.*;
import net.minecraft.world.dimension.*;
import net.minecraft.world.server.*;
import net.minecraft.world.storage.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.fml.event.server.*;

public class MinecraftServer {
	private static MinecraftServer current;
	private final ServerWorld world;
	private final List<ServerPlayerEntity> players = new ArrayList<>();

	public MinecraftServer(File worldDir) { world = new ServerWorld(new SaveHandler(worldDir)); }
	public static MinecraftServer getCurrentServer() { return current; }
	/**
	 * Every dimension maps to the one world; Minecraft keeps one per dimension.
	 */
	public ServerWorld func_71218_a(DimensionType d) { return world; }
	public List<ServerPlayerEntity> getPlayers() { return players; }
	public void startServer() { current = this; MinecraftForge.EVENT_BUS.post(new FMLServerStartingEvent(this)); }

	public ServerPlayerEntity login(String name) {
		ServerPlayerEntity p = new ServerPlayerEntity(this, world, name);
		players.add(p);
		Minecraft.getInstance().addPlayer(p);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(p));
		return p;
	}

	public void stopServer() { MinecraftForge.EVENT_BUS.post(new FMLServerStoppingEvent(this)); players.clear(); Minecraft.getInstance().reset(); current = null; }
}
