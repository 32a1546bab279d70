// Stand-in for Minecraft 1.14.4.
package net.minecraft.client.gui.widget.button;

import net.minecraft.client.gui.widget.*;

public class Button extends Widget {
	protected final IPressable onPress;

	public Button(int x, int y, int w, int h, String text, IPressable onPress) { super(x, y, w, h, text); this.onPress = onPress; }
	public void onClick(double mx, double my) { onPress.onPress(this); }
	public interface IPressable { void onPress(Button b); }
}
