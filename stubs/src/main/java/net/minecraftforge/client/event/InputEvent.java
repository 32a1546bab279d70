// Stand-in for Forge 28: input events.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.*;

public class InputEvent extends Event {
	public static class KeyInputEvent extends InputEvent {
	}
}
