// Stand-in for Minecraft 1.14.4: bytes, written then read in order.
package net.minecraft.network;

import java.io.*;
import java.nio.charset.*;
import java.util.*;
import net.minecraft.item.*;
import net.minecraft.nbt.*;

public class PacketBuffer {
	private byte[] data = new byte[32];
	private int w, r;

	public PacketBuffer() {}
	public PacketBuffer(byte[] b) { data = b.clone(); w = b.length; }
	public byte[] array() { return Arrays.copyOf(data, w); }
	public PacketBuffer writeInt(int v) { return put(v, 4); }
	public int readInt() { return (int) get(4); }
	public PacketBuffer writeBoolean(boolean v) { return put(v ? 1 : 0, 1); }
	public boolean readBoolean() { return get(1) != 0; }
	public PacketBuffer writeString(String s) { return writeByteArray(s.getBytes(StandardCharsets.UTF_8)); }
	public PacketBuffer func_179252_a(UUID id) { return put(id.getMostSignificantBits(), 8).put(id.getLeastSignificantBits(), 8); }
	public UUID func_179253_g() { return new UUID(get(8), get(8)); }
	public PacketBuffer func_150788_a(ItemStack s) { return func_150786_a(s.func_190926_b() ? null : s.func_77955_b(new CompoundNBT())); }
	public PacketBuffer func_179249_a(Enum<?> v) { return put(v.ordinal(), 4); }
	public <T extends Enum<T>> T func_179257_a(Class<T> type) { return type.getEnumConstants()[readInt()]; }

	private PacketBuffer put(long v, int n) {
		if (w + n > data.length) data = Arrays.copyOf(data, 2 * w + n);
		while (n-- > 0) data[w++] = (byte) (v >> 8 * n);
		return this;
	}

	private long get(int n) {
		if (r + n > w) throw new IndexOutOfBoundsException("Read past the end of the packet");
		long v = 0;
		while (n-- > 0) v = v << 8 | data[r++] & 255;
		return v;
	}

	public PacketBuffer writeByteArray(byte[] b) {
		writeInt(b.length);
		for (byte x : b) put(x, 1);
		return this;
	}

	public byte[] readByteArray() {
		byte[] b = new byte[readInt()];
		for (int i = 0; i < b.length; i++) b[i] = (byte) get(1);
		return b;
	}

	public String readString(int max) {
		String s = new String(readByteArray(), StandardCharsets.UTF_8);
		if (s.length() > max) throw new IllegalStateException("String longer than " + max);
		return s;
	}

	public ItemStack func_150791_c() {
		CompoundNBT t = func_150793_b();
		return t == null ? ItemStack.field_190927_a : ItemStack.func_199557_a(t);
	}

	public PacketBuffer func_150786_a(CompoundNBT t) {
		if (t == null) return writeBoolean(false);
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		try { CompressedStreamTools.func_74800_a(t, new DataOutputStream(b)); } catch (IOException e) { throw new UncheckedIOException(e); }
		return writeBoolean(true).writeByteArray(b.toByteArray());
	}

	public CompoundNBT func_150793_b() {
		if (!readBoolean()) return null;
		try { return CompressedStreamTools.func_74794_a(new DataInputStream(new ByteArrayInputStream(readByteArray()))); } catch (IOException e) { throw new UncheckedIOException(e); }
	}
}
