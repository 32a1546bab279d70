// Stand-in for Minecraft 1.14.4.
package net.minecraft.entity;

import net.minecraft.entity.player.*;
import net.minecraftforge.registries.*;

public class EntityType<T extends Entity> extends ForgeRegistryEntry<EntityType<?>> {
	public static final EntityType<LivingEntity> ZOMBIE = new EntityType<>("zombie"), SKELETON = new EntityType<>("skeleton");
	public static final EntityType<PlayerEntity> PLAYER = new EntityType<>("player");

	private EntityType(String name) { setRegistryName("minecraft", name); }
}
