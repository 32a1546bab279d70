// Stand-in for Minecraft 1.14.4.
package net.minecraft.nbt;

import java.io.*;

public interface INBT {
	byte getId();
	void write(DataOutput out) throws IOException;
	default INBT copy() { return this; }

	static INBT read(byte id, DataInput in) throws IOException {
		return switch (id) {
			case 3 -> new IntNBT(in.readInt());
			case 4 -> new LongNBT(in.readLong());
			case 8 -> new StringNBT(in.readUTF());
			case 9 -> { ListNBT l = new ListNBT(); byte t = in.readByte(); for (int n = in.readInt(); n > 0; n--) l.add(read(t, in)); yield l; }
			case 10 -> { CompoundNBT c = new CompoundNBT(); for (byte b; (b = in.readByte()) != 0; ) c.put(in.readUTF(), read(b, in)); yield c; }
			// Byte, short, float, double and array tags, which Minecraft reads, fail here.
			default -> throw new IOException("Unknown tag type " + id);
		};
	}
}
