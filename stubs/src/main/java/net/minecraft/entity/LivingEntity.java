// Stand-in for Minecraft 1.14.4.
package net.minecraft.entity;

import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.living.*;

public class LivingEntity extends Entity {
	public LivingEntity(EntityType<?> type, World world) { super(type, world); }
	/**
	 * Only posts the death event; Minecraft's version also drops loot.
	 */
	public void onDeath(DamageSource s) { MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, s)); }
}
