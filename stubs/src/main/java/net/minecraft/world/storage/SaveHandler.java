// Stand-in for Minecraft 1.14.4.
package net.minecraft.world.storage;

import java.io.*;

public class SaveHandler {
	private final File dir;

	public SaveHandler(File dir) { this.dir = dir; }
	public File func_75765_b() { return dir; }
}
