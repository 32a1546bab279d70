// Stand-in for Minecraft 1.14.4.
package net.minecraft.util;

import java.util.*;

public class NonNullList<E> extends ArrayList<E> {
	/**
	 * Nulls get in here; Minecraft's list rejects them.
	 */
	public static <E> NonNullList<E> func_191196_a() { return new NonNullList<>(); }
}
