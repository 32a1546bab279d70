// Stand-in for Minecraft 1.14.4.
package net.minecraft.util.text;

import net.minecraft.client.resources.*;

public class TranslationTextComponent implements ITextComponent {
	private final String key;
	private final Object[] args;

	public TranslationTextComponent(String key, Object... args) { this.key = key; this.args = args; }
	public String getFormattedText() { return I18n.format(key, args); }
}
