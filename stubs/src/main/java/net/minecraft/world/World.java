// Stand-in for Minecraft 1.14.4: items dropped into the world lie in `drops`.
package net.minecraft.world;

import java.util.*;
import net.minecraft.item.*;

public class World {
	public final List<ItemStack> drops = new ArrayList<>();
}
