// Stand-in for Minecraft 1.14.4.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.*;
import net.minecraft.util.text.*;

public interface INamedContainerProvider {
	Container createMenu(int windowId, PlayerInventory inv, PlayerEntity player);
	ITextComponent func_145748_c_();
}
