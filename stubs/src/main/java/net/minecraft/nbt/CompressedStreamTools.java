// Stand-in for Minecraft 1.14.4: NBT on streams.
package net.minecraft.nbt;

import java.io.*;
import java.util.zip.*;

public class CompressedStreamTools {
	public static void func_74799_a(CompoundNBT nbt, OutputStream out) throws IOException { try (DataOutputStream d = new DataOutputStream(new GZIPOutputStream(out))) { func_74800_a(nbt, d); } }
	public static CompoundNBT func_74796_a(InputStream in) throws IOException { try (DataInputStream d = new DataInputStream(new GZIPInputStream(in))) { return func_74794_a(d); } }
	public static void func_74800_a(CompoundNBT nbt, DataOutput out) throws IOException { out.writeByte(10); out.writeUTF(""); nbt.write(out); }

	public static CompoundNBT func_74794_a(DataInput in) throws IOException {
		if (in.readByte() != 10) throw new IOException("Root tag is not a compound");
		in.readUTF();
		return (CompoundNBT) INBT.read((byte) 10, in);
	}
}
