// Stand-in for Minecraft 1.14.4: entity types.
package net.minecraft.entity;

import net.minecraft.entity.player.*;
import net.minecraftforge.registries.*;

public class EntityType<T extends Entity> extends ForgeRegistryEntry<EntityType<?>> {
	public static final EntityType<LivingEntity> ZOMBIE = of("zombie"), SKELETON = of("skeleton"), SPIDER = of("spider"), COW = of("cow");
	public static final EntityType<PlayerEntity> PLAYER = of("player");

	private static <T extends Entity> EntityType<T> of(String name) {
		EntityType<T> t = new EntityType<>();
		t.setRegistryName("minecraft", name);
		return t;
	}
}
