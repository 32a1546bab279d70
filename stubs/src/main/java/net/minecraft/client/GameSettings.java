// Stand-in for Minecraft 1.14.4.
package net.minecraft.client;

import java.util.*;
import net.minecraft.client.settings.*;

public class GameSettings {
	public boolean advancedItemTooltips;
	/**
	 * Empty here; the game's list holds the vanilla bindings.
	 */
	public List<KeyBinding> keyBindings = new ArrayList<>();

	public boolean getField_82882_x() { return advancedItemTooltips; }
}
