// Stand-in for Minecraft 1.14.4: container screen.
package net.minecraft.client.gui;

import net.minecraft.inventory.container.*;

public interface IHasContainer<T extends Container> {
	T getContainer();
}
