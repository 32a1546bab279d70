// Stand-in for Forge 28: a registry entry.
package net.minecraftforge.registries;

import net.minecraft.util.*;

public abstract class ForgeRegistryEntry<V> {
	private ResourceLocation name;

	@SuppressWarnings("unchecked")
	public final V setRegistryName(ResourceLocation name) { this.name = name; return (V) this; }
	public final V setRegistryName(String ns, String path) { return setRegistryName(new ResourceLocation(ns, path)); }
	public final ResourceLocation getRegistryName() { return name; }
}
