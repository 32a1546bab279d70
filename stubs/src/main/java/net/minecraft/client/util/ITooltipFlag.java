// Stand-in for Minecraft 1.14.4.
package net.minecraft.client.util;

public interface ITooltipFlag {
	enum TooltipFlags implements ITooltipFlag { NORMAL, ADVANCED }
}
