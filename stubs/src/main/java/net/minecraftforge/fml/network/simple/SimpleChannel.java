// Stand-in for Forge 28: a channel that encodes, decodes and handles at once.
package net.minecraftforge.fml.network.simple;

import java.util.*;
import java.util.function.*;
import net.minecraft.client.*;
import net.minecraft.entity.player.*;
import net.minecraft.network.*;
import net.minecraftforge.fml.network.*;

public class SimpleChannel {
	private final Map<Class<?>, BiConsumer<Object, PacketBuffer>> encoders = new HashMap<>();
	private final Map<Integer, BiConsumer<PacketBuffer, NetworkEvent.Context>> handlers = new HashMap<>();

	public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, PacketBuffer> encoder, Function<PacketBuffer, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
		encoders.put(type, (msg, buffer) -> encoder.accept(type.cast(msg), buffer.writeInt(id)));
		handlers.put(id, (buffer, context) -> handler.accept(decoder.apply(buffer), () -> context));
	}

	/**
	 * Encodes, decodes and handles in one process, unlike Forge, which sends the buffer over the
	 * connection and handles it on the receiving side.
	 */
	private void deliver(Object msg, NetworkDirection direction, ServerPlayerEntity sender) {
		PacketBuffer buffer = new PacketBuffer();
		encoders.get(msg.getClass()).accept(msg, buffer);
		handlers.get(buffer.readInt()).accept(buffer, new NetworkEvent.Context(direction, sender));
	}

	private void toClient(ServerPlayerEntity p, Object msg) { Minecraft.getInstance().runAs(p, () -> deliver(msg, NetworkDirection.PLAY_TO_CLIENT, null)); }
	public <M> void sendToServer(M msg) { deliver(msg, NetworkDirection.PLAY_TO_SERVER, Minecraft.getInstance().serverPlayer()); }
	public <M> void send(PacketDistributor.PacketTarget target, M msg) { for (ServerPlayerEntity p : target.players()) toClient(p, msg); }

	public <M> void sendTo(M msg, NetworkManager manager, NetworkDirection direction) {
		if (direction == NetworkDirection.PLAY_TO_SERVER) deliver(msg, direction, manager.player);
		else toClient(manager.player, msg);
	}
}
