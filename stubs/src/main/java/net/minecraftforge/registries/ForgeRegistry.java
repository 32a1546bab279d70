// Stand-in for Forge 28.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.util.*;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
	private final Map<ResourceLocation, V> map = new LinkedHashMap<>();

	/**
	 * A null registry name is stored here, while Forge rejects it.
	 */
	public void register(V v) { map.put(((ForgeRegistryEntry<?>) v).getRegistryName(), v); }
	public V getValue(ResourceLocation k) { return map.get(k); }
	public Collection<V> getValues() { return map.values(); }
}
