// Stand-in for Minecraft 1.14.4.
package net.minecraft.client.gui.widget;

import java.util.function.*;
import net.minecraft.client.gui.*;

public class TextFieldWidget extends Widget {
	private final FontRenderer font;
	private String text = "";
	private Predicate<String> validator = s -> true;
	private Consumer<String> responder = s -> {};
	private boolean enabled = true, focused;

	public TextFieldWidget(FontRenderer font, int x, int y, int w, int h, String message) { super(x, y, w, h, message); this.font = font; }
	public void func_200675_a(Predicate<String> v) { validator = v; }
	public void func_212954_a(Consumer<String> r) { responder = r; }
	public String getText() { return text; }
	public void func_146184_c(boolean e) { enabled = e; }
	public void func_146193_g(int color) {}
	public void func_146204_h(int color) {}
	public void func_146180_a(String s) { if (validator.test(s)) { text = s; responder.accept(s); } }
	public void render(int mx, int my, float t) { font.func_211126_b(text, x + 4, y + (height - 8) / 2, -1); }
	public boolean mouseClicked(double mx, double my, int b) { return focused = isMouseOver(mx, my); }
	/**
	 * Appends at the end with no length cap, unlike Minecraft, which inserts at the cursor and
	 * keeps to 32 characters by default.
	 */
	public boolean charTyped(char c, int m) { if (focused && enabled) func_146180_a(text + c); return focused && enabled; }
}
