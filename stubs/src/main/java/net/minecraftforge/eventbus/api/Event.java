// Stand-in for Forge 28: an event.
package net.minecraftforge.eventbus.api;

public class Event {
}
