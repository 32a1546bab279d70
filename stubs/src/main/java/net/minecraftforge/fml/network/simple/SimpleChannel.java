// Stand-in for Forge 28: a channel that encodes, decodes and handles at once.
package net.minecraftforge.fml.network.simple;

import java.util.*;
import java.util.function.*;
import net.minecraft.client.*;
import net.minecraft.entity.player.*;
import net.minecraft.network.*;
import net.minecraftforge.fml.network.*;

public class SimpleChannel {
	private record Codec<M>(BiConsumer<M, PacketBuffer> encoder, Function<PacketBuffer, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}
	private final Map<Integer, Codec<Object>> codecs = new HashMap<>();
	private final Map<Class<?>, Integer> ids = new HashMap<>();

	@SuppressWarnings("unchecked")
	public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, PacketBuffer> encoder, Function<PacketBuffer, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
		codecs.put(id, (Codec<Object>) (Codec<?>) new Codec<>(encoder, decoder, handler));
		ids.put(type, id);
	}

	private void deliver(Object msg, NetworkDirection direction, ServerPlayerEntity sender) {
		Integer id = ids.get(msg.getClass());
		if (id == null) throw new IllegalArgumentException("Unregistered message " + msg.getClass());
		PacketBuffer out = new PacketBuffer().writeInt(id);
		codecs.get(id).encoder.accept(msg, out);
		PacketBuffer in = new PacketBuffer(out.array());
		Codec<Object> codec = codecs.get(in.readInt());
		NetworkEvent.Context context = new NetworkEvent.Context(direction, sender);
		codec.handler.accept(codec.decoder.apply(in), () -> context);
	}

	private void toClient(ServerPlayerEntity p, Object msg) { Minecraft.getInstance().runAs(p, () -> deliver(msg, NetworkDirection.PLAY_TO_CLIENT, null)); }
	public <M> void sendToServer(M msg) { deliver(msg, NetworkDirection.PLAY_TO_SERVER, Minecraft.getInstance().serverPlayer()); }
	public <M> void send(PacketDistributor.PacketTarget target, M msg) { for (ServerPlayerEntity p : target.players) toClient(p, msg); }

	public <M> void sendTo(M msg, NetworkManager manager, NetworkDirection direction) {
		if (direction == NetworkDirection.PLAY_TO_SERVER) deliver(msg, direction, manager.player);
		else toClient(manager.player, msg);
	}
}
