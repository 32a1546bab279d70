// Stand-in for Minecraft 1.14.4.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.*;
import net.minecraftforge.registries.*;

public class ContainerType<T extends Container> extends ForgeRegistryEntry<ContainerType<?>> {
	private final IFactory<T> factory;

	public ContainerType(IFactory<T> factory) { this.factory = factory; }
	public T create(int windowId, PlayerInventory inv) { return factory.create(windowId, inv); }
	public interface IFactory<T extends Container> { T create(int windowId, PlayerInventory inv); }
}
