// Stand-in for Minecraft 1.14.4.
package net.minecraft.nbt;

import java.io.*;

public record StringNBT(String value) implements INBT {
	public byte getId() { return 8; }
	public void write(DataOutput out) throws IOException { out.writeUTF(value); }
}
