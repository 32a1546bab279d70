// Stand-in for Forge 28.
package net.minecraftforge.fml.client.registry;

import net.minecraft.client.*;
import net.minecraft.client.settings.*;

public class ClientRegistry {
	public static void registerKeyBinding(KeyBinding k) { Minecraft.getInstance().gameSettings.keyBindings.add(k); }
}
