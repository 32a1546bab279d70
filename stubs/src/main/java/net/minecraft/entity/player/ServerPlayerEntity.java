// Stand-in for Minecraft 1.14.4.
package net.minecraft.entity.player;

import net.minecraft.server.*;
import net.minecraft.world.server.*;

public class ServerPlayerEntity extends PlayerEntity {
	public final MinecraftServer field_71133_b;

	public ServerPlayerEntity(MinecraftServer server, ServerWorld world, String name) { super(world, name, null); field_71133_b = server; }
}
