// Stand-in for Minecraft 1.14.4.
package net.minecraft.client.gui.screen.inventory;

import net.minecraft.client.*;
import net.minecraft.client.gui.screen.*;
import net.minecraft.entity.player.*;
import net.minecraft.inventory.container.*;
import net.minecraft.util.text.*;

public abstract class ContainerScreen<T extends Container> extends Screen {
	protected int field_146999_f = 176, field_147000_g = 166, field_147003_i, field_147009_r;
	protected final PlayerInventory field_213127_e;
	protected final T container;

	public ContainerScreen(T container, PlayerInventory inv, ITextComponent title) { super(title); this.container = container; field_213127_e = inv; }
	public T getContainer() { return container; }
	public int getGuiLeft() { return field_147003_i; }
	public int getGuiTop() { return field_147009_r; }
	protected abstract void func_146976_a(float t, int x, int y);
	protected void func_146979_b(int x, int y) {}
	protected void func_191948_b(int x, int y) {}
	protected void init() { field_147003_i = (width - field_146999_f) / 2; field_147009_r = (height - field_147000_g) / 2; }
	public void render(int x, int y, float t) { func_146976_a(t, x, y); super.render(x, y, t); func_146979_b(x, y); }

	/**
	 * Shift-clicks are served straight from the server player's open container and every slot is
	 * copied back, where Minecraft sends the click to the server.
	 */
	public boolean mouseClicked(double x, double y, int b) {
		for (Slot slot : container.inventorySlots) {
			double dx = x - field_147003_i - slot.xPos, dy = y - field_147009_r - slot.yPos;
			if (!shiftDown || dx < 0 || dy < 0 || dx >= 16 || dy >= 16) continue;
			ServerPlayerEntity p = Minecraft.getInstance().serverPlayer();
			p.field_71070_bA.func_82846_b(p, slot.slotNumber);
			for (Slot s : p.field_71070_bA.inventorySlots) container.func_75139_a(s.slotNumber).func_75215_d(s.func_75211_c().func_77946_l());
			return true;
		}
		return super.mouseClicked(x, y, b);
	}

	public void removed() { ServerPlayerEntity p = Minecraft.getInstance().serverPlayer(); p.field_71070_bA.func_75134_a(p); p.field_71070_bA = null; }
}
