// Stand-in for Minecraft 1.14.4: list tag.
package net.minecraft.nbt;

import java.io.*;
import java.util.*;

public class ListNBT extends AbstractList<INBT> implements INBT {
	private final List<INBT> tags = new ArrayList<>();

	public INBT get(int i) { return tags.get(i); }
	public int size() { return tags.size(); }
	public INBT set(int i, INBT t) { return tags.set(i, t); }
	public void add(int i, INBT t) { tags.add(i, t); }
	public INBT remove(int i) { return tags.remove(i); }
	public byte getId() { return 9; }
	public CompoundNBT func_150305_b(int i) { return get(i) instanceof CompoundNBT c ? c : new CompoundNBT(); }

	public ListNBT copy() {
		ListNBT l = new ListNBT();
		for (INBT t : tags) l.add(t.copy());
		return l;
	}

	public void write(DataOutput out) throws IOException {
		out.writeByte(isEmpty() ? 0 : get(0).getId());
		out.writeInt(size());
		for (INBT t : tags) t.write(out);
	}
}
