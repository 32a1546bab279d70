// Stand-in for Forge 28: loads the mod, once.
package net.minecraftforge.fml;

import net.minecraft.client.resources.*;
import net.minecraft.inventory.container.*;
import net.minecraft.item.*;
import net.minecraftforge.event.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.common.*;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.*;
import net.minecraftforge.registries.*;

public class ModLoader {
	private static boolean loaded;

	public static void loadMod(Class<?> modClass) {
		if (loaded) return;
		loaded = true;
		I18n.addNamespace(modClass.getAnnotation(Mod.class).value());
		IEventBus bus = new FMLJavaModLoadingContext().getModEventBus();
		try { modClass.getDeclaredConstructor().newInstance(); } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
		bus.post(new RegistryEvent.Register<>(Item.class, ForgeRegistries.ITEMS));
		bus.post(new RegistryEvent.Register<>(ContainerType.class, ForgeRegistries.CONTAINERS));
		bus.post(new FMLClientSetupEvent());
	}
}
