// Stand-in for Minecraft 1.14.4.
package net.minecraft.nbt;

import java.io.*;
import java.util.*;

public class ListNBT extends ArrayList<INBT> implements INBT {
	public byte getId() { return 9; }
	public CompoundNBT func_150305_b(int i) { return get(i) instanceof CompoundNBT c ? c : new CompoundNBT(); }
	public ListNBT copy() { ListNBT l = new ListNBT(); forEach(t -> l.add(t.copy())); return l; }
	/**
	 * Mixed element types pass here; Minecraft's list allows only one.
	 */
	public void write(DataOutput out) throws IOException { out.writeByte(isEmpty() ? 0 : get(0).getId()); out.writeInt(size()); for (INBT t : this) t.write(out); }
}
