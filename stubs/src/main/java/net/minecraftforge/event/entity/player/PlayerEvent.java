// Stand-in for Forge 28.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.*;
import net.minecraftforge.eventbus.api.*;

public class PlayerEvent {
	public static class PlayerLoggedInEvent extends Event {
		private final PlayerEntity player;

		public PlayerLoggedInEvent(PlayerEntity player) { this.player = player; }
		public PlayerEntity getPlayer() { return player; }
	}
}
