// Stand-in for Minecraft 1.14.4: translated text.
package net.minecraft.util.text;

import net.minecraft.client.resources.*;

public class TranslationTextComponent implements ITextComponent {
	private final String key;
	private final Object[] args;

	public TranslationTextComponent(String key, Object... args) { this.key = key; this.args = args; }

	public String getFormattedText() {
		Object[] a = args.clone();
		for (int i = 0; i < a.length; i++) if (a[i] instanceof ITextComponent t) a[i] = t.getFormattedText();
		return I18n.format(key, a);
	}
}
