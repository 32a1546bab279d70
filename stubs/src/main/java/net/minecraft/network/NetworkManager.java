// Stand-in for Minecraft 1.14.4.
package net.minecraft.network;

import net.minecraft.entity.player.*;

public class NetworkManager {
	public ServerPlayerEntity player;
}
