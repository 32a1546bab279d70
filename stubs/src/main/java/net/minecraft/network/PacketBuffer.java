// Stand-in for Minecraft 1.14.4: bytes, written then read in order.
package net.minecraft.network;

import java.io.*;
import java.util.*;
import net.minecraft.item.*;
import net.minecraft.nbt.*;

public class PacketBuffer {
	private interface Write { void run() throws IOException; }
	private interface Read<T> { T run() throws IOException; }
	private final List<Byte> bytes = new ArrayList<>();
	private int r;
	private final DataOutputStream out = new DataOutputStream(new OutputStream() { public void write(int b) { bytes.add((byte) b); } });
	private final DataInputStream in = new DataInputStream(new InputStream() { public int read() { return r < bytes.size() ? bytes.get(r++) & 255 : -1; } });

	private PacketBuffer put(Write w) { try { w.run(); return this; } catch (IOException e) { throw new UncheckedIOException(e); } }
	private <T> T get(Read<T> r) { try { return r.run(); } catch (IOException e) { throw new UncheckedIOException(e); } }
	public PacketBuffer writeInt(int v) { return put(() -> out.writeInt(v)); }
	public int readInt() { return get(in::readInt); }
	/**
	 * Uses a two-byte length and modified UTF-8, where Minecraft writes a VarInt length and plain
	 * UTF-8.
	 */
	public PacketBuffer writeString(String s) { return put(() -> out.writeUTF(s)); }
	public PacketBuffer func_179252_a(UUID id) { return put(() -> { out.writeLong(id.getMostSignificantBits()); out.writeLong(id.getLeastSignificantBits()); }); }
	public UUID func_179253_g() { return get(() -> new UUID(in.readLong(), in.readLong())); }
	public PacketBuffer func_179249_a(Enum<?> v) { return writeInt(v.ordinal()); }
	public <T extends Enum<T>> T func_179257_a(Class<T> type) { return type.getEnumConstants()[readInt()]; }
	/**
	 * The whole stack goes as one compound; Minecraft writes a present flag, item id, byte count
	 * and tag.
	 */
	public PacketBuffer func_150788_a(ItemStack s) { return func_150786_a(s.func_77955_b(new CompoundNBT())); }
	public ItemStack func_150791_c() { return ItemStack.func_199557_a(func_150793_b()); }
	public PacketBuffer func_150786_a(CompoundNBT t) { return put(() -> CompressedStreamTools.func_74800_a(t, out)); }
	public CompoundNBT func_150793_b() { return get(() -> CompressedStreamTools.func_74794_a(in)); }
	public String readString(int max) { String s = get(in::readUTF); if (s.length() > max) throw new IllegalStateException("String longer than " + max); return s; }
}
