// Stand-in for Forge 28.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.*;

public class InputEvent extends Event {
	public static class KeyInputEvent extends InputEvent {
	}
}
