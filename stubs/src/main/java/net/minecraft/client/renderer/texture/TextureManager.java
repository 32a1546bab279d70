// Stand-in for Minecraft 1.14.4: fails on a missing texture.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.*;

public class TextureManager {
	public void func_110577_a(ResourceLocation t) { bindTexture(t); }
	/**
	 * Minecraft binds a placeholder texture instead of throwing.
	 */
	public void bindTexture(ResourceLocation t) { if (getClass().getResource("/assets/" + t.getNamespace() + "/" + t.getPath()) == null) throw new IllegalStateException("Missing texture " + t); }
}
