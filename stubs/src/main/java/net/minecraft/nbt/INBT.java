// Stand-in for Minecraft 1.14.4: an NBT tag.
package net.minecraft.nbt;

import java.io.*;

public interface INBT {
	byte getId();
	void write(DataOutput out) throws IOException;
	default INBT copy() { return this; }

	static INBT read(byte id, DataInput in) throws IOException {
		switch (id) {
			case 3: return new IntNBT(in.readInt());
			case 4: return new LongNBT(in.readLong());
			case 8: return new StringNBT(in.readUTF());
			case 9:
				ListNBT l = new ListNBT();
				byte t = in.readByte();
				for (int n = in.readInt(); n > 0; n--) l.add(read(t, in));
				return l;
			case 10:
				CompoundNBT c = new CompoundNBT();
				for (byte b; (b = in.readByte()) != 0; ) c.func_218657_a(in.readUTF(), read(b, in));
				return c;
		}
		throw new IOException("Unknown tag type " + id);
	}
}
