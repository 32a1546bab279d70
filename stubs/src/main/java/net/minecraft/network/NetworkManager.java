// Stand-in for Minecraft 1.14.4: a connection.
package net.minecraft.network;

import net.minecraft.entity.player.*;

public class NetworkManager {
	public final ServerPlayerEntity player;

	public NetworkManager(ServerPlayerEntity player) { this.player = player; }
}
