// Stand-in for Minecraft 1.14.4.
package net.minecraft.nbt;

import java.io.*;

public record LongNBT(long value) implements INBT {
	public byte getId() { return 4; }
	public void write(DataOutput out) throws IOException { out.writeLong(value); }
}
