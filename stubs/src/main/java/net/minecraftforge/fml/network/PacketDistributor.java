// Stand-in for Forge 28.
package net.minecraftforge.fml.network;

import java.util.*;
import java.util.function.*;
import net.minecraft.entity.player.*;
import net.minecraft.server.*;

public class PacketDistributor<T> {
	public static final PacketDistributor<ServerPlayerEntity> PLAYER = new PacketDistributor<>(s -> List.of(s.get()));
	public static final PacketDistributor<Void> ALL = new PacketDistributor<>(s -> List.copyOf(MinecraftServer.getCurrentServer().getPlayers()));
	private final Function<Supplier<T>, List<ServerPlayerEntity>> players;

	private PacketDistributor(Function<Supplier<T>, List<ServerPlayerEntity>> players) { this.players = players; }
	public PacketTarget with(Supplier<T> arg) { return new PacketTarget(players.apply(arg)); }
	public PacketTarget noArg() { return with(null); }
	/**
	 * Only lists the recipients; Forge's target sends the packet.
	 */
	public record PacketTarget(List<ServerPlayerEntity> players) {}
}
