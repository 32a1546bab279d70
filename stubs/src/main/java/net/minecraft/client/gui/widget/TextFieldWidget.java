// Stand-in for Minecraft 1.14.4: a text field.
package net.minecraft.client.gui.widget;

import java.util.function.*;
import net.minecraft.client.gui.*;

public class TextFieldWidget extends Widget {
	private final FontRenderer font;
	private String text = "";
	private Predicate<String> validator = s -> true;
	private Consumer<String> responder = s -> {};
	private boolean enabled = true, focused;
	private int color = 0xE0E0E0, disabledColor = 0x707070;

	public TextFieldWidget(FontRenderer font, int x, int y, int w, int h, String message) { super(x, y, w, h, message); this.font = font; }
	public void setValidator(Predicate<String> v) { validator = v; }
	public void func_200675_a(Predicate<String> v) { setValidator(v); }
	public void setResponder(Consumer<String> r) { responder = r; }
	public void func_212954_a(Consumer<String> r) { setResponder(r); }
	public String getText() { return text; }
	public void setEnabled(boolean e) { enabled = e; }
	public void func_146184_c(boolean e) { setEnabled(e); }
	public void setTextColor(int c) { color = c; }
	public void func_146193_g(int c) { setTextColor(c); }
	public void setDisabledTextColour(int c) { disabledColor = c; }
	public void func_146204_h(int c) { setDisabledTextColour(c); }
	public void func_146180_a(String s) { setText(s); }
	public void render(int mx, int my, float t) { if (visible) font.drawString(text, x + 4, y + (height - 8) / 2, enabled ? color : disabledColor); }
	public boolean mouseClicked(double mx, double my, int b) { return focused = visible && isMouseOver(mx, my); }

	public void setText(String s) {
		if (!validator.test(s)) return;
		text = s;
		responder.accept(s);
	}

	public boolean charTyped(char c, int m) {
		if (focused && enabled) setText(text + c);
		return focused && enabled;
	}

	public boolean keyPressed(int key, int scan, int m) {
		if (!focused || !enabled || key != 259) return false;
		if (!text.isEmpty()) setText(text.substring(0, text.length() - 1));
		return true;
	}
}
