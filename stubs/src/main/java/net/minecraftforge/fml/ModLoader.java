// Stand-in for Forge 28: loads the mod, once.
package net.minecraftforge.fml;

import java.lang.reflect.*;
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

	@SuppressWarnings({"unchecked", "rawtypes"})
	public static synchronized void loadMod(Class<?> modClass) {
		if (loaded) return;
		loaded = true;
		I18n.addNamespace(modClass.getAnnotation(Mod.class).value());
		IEventBus bus = new FMLJavaModLoadingContext().getModEventBus();
		try {
			try {
				modClass.getField("INSTANCE").get(null); // a Kotlin object: made by its class init
			} catch (NoSuchFieldException e) {
				Constructor<?> c = modClass.getDeclaredConstructor();
				c.setAccessible(true);
				c.newInstance();
			}
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof RuntimeException r ? r : new IllegalStateException(e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		bus.post(new RegistryEvent.Register<>(Item.class, ForgeRegistries.ITEMS));
		bus.post(new RegistryEvent.Register<ContainerType<?>>((Class) ContainerType.class, ForgeRegistries.CONTAINERS));
		bus.post(new FMLCommonSetupEvent());
		bus.post(new FMLClientSetupEvent());
	}
}
