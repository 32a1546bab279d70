// Stand-in for Minecraft 1.14.4: screens for container types.
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.screen.*;
import net.minecraft.entity.player.*;
import net.minecraft.inventory.container.*;
import net.minecraft.util.text.*;

public class ScreenManager {
	private static final Map<ContainerType<?>, IScreenFactory<?, ?>> FACTORIES = new HashMap<>();

	public static <M extends Container, U extends Screen> void registerFactory(ContainerType<? extends M> type, IScreenFactory<M, U> factory) { FACTORIES.put(type, factory); }

	@SuppressWarnings("unchecked")
	public static <T extends Container> void openScreen(ContainerType<T> type, Minecraft mc, int windowId, ITextComponent title) {
		T c = type.create(windowId, mc.player.inventory);
		// A type with no registered factory throws here, where the game logs a warning and opens
		// nothing.
		mc.displayGuiScreen(((IScreenFactory<T, ?>) FACTORIES.get(type)).create(c, mc.player.inventory, title));
		mc.player.field_71070_bA = c;
	}

	public interface IScreenFactory<T extends Container, U extends Screen> { U create(T container, PlayerInventory inv, ITextComponent title); }
}
