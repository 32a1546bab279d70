// Stand-in for Minecraft 1.14.4.
package net.minecraft.world.server;

import net.minecraft.world.*;
import net.minecraft.world.storage.*;

public class ServerWorld extends World {
	private final SaveHandler saveHandler;

	public ServerWorld(SaveHandler saveHandler) { this.saveHandler = saveHandler; }
	public SaveHandler func_217485_w() { return saveHandler; }
}
