// Stand-in for Minecraft 1.14.4.
package net.minecraft.client.entity.player;

import net.minecraft.entity.player.*;

public class ClientPlayerEntity extends PlayerEntity {
	/**
	 * Built from a server player, unlike the game's, which takes the client world and a network
	 * handler.
	 */
	public ClientPlayerEntity(ServerPlayerEntity p) { super(p.world, p.getName().getFormattedText(), p.inventory); }
}
