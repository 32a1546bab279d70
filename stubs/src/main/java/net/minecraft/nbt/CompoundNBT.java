// Stand-in for Minecraft 1.14.4.
package net.minecraft.nbt;

import java.io.*;
import java.util.*;

public class CompoundNBT extends LinkedHashMap<String, INBT> implements INBT {
	public byte getId() { return 10; }
	public INBT func_218657_a(String k, INBT v) { return put(k, v); }
	public void func_74768_a(String k, int v) { put(k, new IntNBT(v)); }
	/**
	 * Only an IntNBT counts here; Minecraft's getInt reads any numeric tag.
	 */
	public int func_74762_e(String k) { return get(k) instanceof IntNBT t ? t.value() : 0; }
	public void func_74772_a(String k, long v) { put(k, new LongNBT(v)); }
	public long func_74763_f(String k) { return get(k) instanceof LongNBT t ? t.value() : 0; }
	public void func_74778_a(String k, String v) { put(k, new StringNBT(v)); }
	public String func_74779_i(String k) { return get(k) instanceof StringNBT t ? t.value() : ""; }
	public void func_186854_a(String k, UUID v) { func_74772_a(k + "Most", v.getMostSignificantBits()); func_74772_a(k + "Least", v.getLeastSignificantBits()); }
	public UUID func_186857_a(String k) { return new UUID(func_74763_f(k + "Most"), func_74763_f(k + "Least")); }
	public CompoundNBT func_74775_l(String k) { return get(k) instanceof CompoundNBT c ? c : new CompoundNBT(); }
	public ListNBT func_150295_c(String k, int type) { return get(k) instanceof ListNBT l && (l.isEmpty() || l.get(0).getId() == type) ? l : new ListNBT(); }
	public boolean func_74764_b(String k) { return containsKey(k); }
	public CompoundNBT copy() { CompoundNBT c = new CompoundNBT(); forEach((k, v) -> c.put(k, v.copy())); return c; }

	public void write(DataOutput out) throws IOException {
		for (Map.Entry<String, INBT> e : entrySet()) {
			out.writeByte(e.getValue().getId());
			out.writeUTF(e.getKey());
			e.getValue().write(out);
		}
		out.writeByte(0);
	}
}
