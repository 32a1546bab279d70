// Stand-in for Minecraft 1.14.4.
package net.minecraft.item;

public class ItemGroup {
	public static final ItemGroup BUILDING_BLOCKS = new ItemGroup("buildingBlocks"), MATERIALS = new ItemGroup("materials"), COMBAT = new ItemGroup("combat");

	/**
	 * The label is dropped; Minecraft keeps it.
	 */
	public ItemGroup(String label) {}
}
