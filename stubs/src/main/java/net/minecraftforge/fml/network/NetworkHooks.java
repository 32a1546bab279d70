// Stand-in for Forge 28: opens a container and its screen.
package net.minecraftforge.fml.network;

import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.entity.player.*;
import net.minecraft.inventory.container.*;

public class NetworkHooks {
	private static int lastWindowId;

	/**
	 * Opens the screen in-process, unlike Forge, which sends an open-window packet to the client.
	 */
	public static void openGui(ServerPlayerEntity p, INamedContainerProvider provider) {
		int id = ++lastWindowId;
		Container c = p.field_71070_bA = provider.createMenu(id, p.inventory, p);
		Minecraft.getInstance().runAs(p, () -> ScreenManager.openScreen(c.getType(), Minecraft.getInstance(), id, provider.func_145748_c_()));
	}
}
