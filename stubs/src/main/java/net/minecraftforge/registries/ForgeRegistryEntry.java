// Stand-in for Forge 28.
package net.minecraftforge.registries;

import net.minecraft.util.*;

public abstract class ForgeRegistryEntry<V> {
	private ResourceLocation name;

	@SuppressWarnings("unchecked")
	public final V setRegistryName(String ns, String path) { name = new ResourceLocation(ns, path); return (V) this; }
	public final ResourceLocation getRegistryName() { return name; }
}
