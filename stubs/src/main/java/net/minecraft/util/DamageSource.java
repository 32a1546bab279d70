// Stand-in for Minecraft 1.14.4: a damage cause.
package net.minecraft.util;

import net.minecraft.entity.*;
import net.minecraft.entity.player.*;

public class DamageSource {
	public static final DamageSource GENERIC = new DamageSource(null);
	private final Entity source;

	private DamageSource(Entity source) { this.source = source; }
	public Entity getTrueSource() { return source; }
	public static DamageSource causePlayerDamage(PlayerEntity p) { return new DamageSource(p); }
	public static DamageSource func_76365_a(PlayerEntity p) { return causePlayerDamage(p); }
}
