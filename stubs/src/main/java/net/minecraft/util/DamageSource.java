// Stand-in for Minecraft 1.14.4.
package net.minecraft.util;

import net.minecraft.entity.*;
import net.minecraft.entity.player.*;

public class DamageSource {
	private final Entity source;

	private DamageSource(Entity source) { this.source = source; }
	public Entity getTrueSource() { return source; }
	public static DamageSource causePlayerDamage(PlayerEntity p) { return new DamageSource(p); }
}
