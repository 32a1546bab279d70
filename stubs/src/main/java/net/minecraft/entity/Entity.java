// Stand-in for Minecraft 1.14.4: an entity; chat to it lands in `chat`.
package net.minecraft.entity;

import java.util.*;
import net.minecraft.util.text.*;
import net.minecraft.world.*;

public class Entity {
	public World world;
	public final List<String> chat = new ArrayList<>();
	protected UUID entityUniqueID = UUID.randomUUID();
	private final EntityType<?> type;

	public Entity(EntityType<?> type, World world) { this.type = type; this.world = world; }
	public UUID func_110124_au() { return entityUniqueID; }
	public EntityType<?> getType() { return type; }
	/**
	 * Minecraft's base entity ignores such messages.
	 */
	public void func_145747_a(ITextComponent t) { chat.add(t.getFormattedText()); }
}
