// Stand-in for Minecraft 1.14.4.
package net.minecraft.util.text;

public interface ITextComponent {
	String getFormattedText();
	default String func_150254_d() { return getFormattedText(); }
}
