// Stand-in for Minecraft 1.14.4.
package net.minecraft.nbt;

import java.io.*;

public record IntNBT(int value) implements INBT {
	public byte getId() { return 3; }
	public void write(DataOutput out) throws IOException { out.writeInt(value); }
}
