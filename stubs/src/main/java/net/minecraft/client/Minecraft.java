// Stand-in for Minecraft 1.14.4: the one client, standing for one player at a time.
package net.minecraft.client;

import java.util.*;
import net.minecraft.client.entity.player.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screen.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.client.settings.*;
import net.minecraft.entity.player.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.*;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public ClientPlayerEntity player;
	public FontRenderer fontRenderer = new FontRenderer();
	public TextureManager textureManager = new TextureManager();
	public GameSettings gameSettings = new GameSettings();
	public Screen currentScreen;
	private final ItemRenderer itemRenderer = new ItemRenderer();
	/**
	 * The game has one client player; here each server player gets its own, switched by setPlayer
	 * or runAs.
	 */
	private final Map<ServerPlayerEntity, ClientPlayerEntity> clients = new LinkedHashMap<>();

	public static Minecraft getInstance() { return INSTANCE; }
	public static Minecraft func_71410_x() { return INSTANCE; }
	public ClientPlayerEntity getField_71439_g() { return player; }
	public FontRenderer getField_71466_p() { return fontRenderer; }
	public TextureManager getField_71446_o() { return textureManager; }
	public GameSettings getField_71474_y() { return gameSettings; }
	public ItemRenderer getItemRenderer() { return itemRenderer; }
	public ItemRenderer func_175599_af() { return itemRenderer; }
	public void func_147108_a(Screen s) { displayGuiScreen(s); }
	/**
	 * Every screen is set up at 480 by 270, where the game uses its window's scaled size. Null
	 * just clears the screen, where the game may show the title or death screen.
	 */
	public void displayGuiScreen(Screen s) { if (currentScreen != null) currentScreen.removed(); currentScreen = s; if (s != null) s.init(this, 480, 270); }
	public void addPlayer(ServerPlayerEntity p) { clients.put(p, new ClientPlayerEntity(p)); if (player == null) player = clients.get(p); }
	public void reset() { currentScreen = null; player = null; clients.clear(); }
	public void setPlayer(ServerPlayerEntity p) { player = clients.get(p); }
	public ClientPlayerEntity clientOf(ServerPlayerEntity p) { return clients.get(p); }
	public void pressKey(KeyBinding k) { k.pressTime++; MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent()); }
	public boolean click(int x, int y) { renderFrame(x, y); return currentScreen.mouseClicked(x, y, 0); }
	public void type(String text) { for (char c : text.toCharArray()) currentScreen.charTyped(c, 0); }
	public ServerPlayerEntity serverPlayer() { for (ServerPlayerEntity p : clients.keySet()) if (clients.get(p) == player) return p; return null; }

	public void runAs(ServerPlayerEntity p, Runnable work) {
		ClientPlayerEntity previous = player;
		player = clients.get(p);
		try { work.run(); } finally { player = previous; }
	}

	public List<String> renderFrame(int x, int y) {
		fontRenderer.drawn.clear();
		if (currentScreen != null) currentScreen.render(x, y, 0);
		return new ArrayList<>(fontRenderer.drawn);
	}

	public KeyBinding keyBinding(String description) {
		for (KeyBinding k : gameSettings.keyBindings) if (k.getKeyDescription().equals(description)) return k;
		return null;
	}
}
