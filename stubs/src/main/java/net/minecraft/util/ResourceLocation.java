// Stand-in for Minecraft 1.14.4: an id, ns:path.
package net.minecraft.util;

public class ResourceLocation {
	private final String ns, path;

	/**
	 * Ids are not checked; Minecraft throws on characters outside its allowed set.
	 */
	public ResourceLocation(String id) { this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1)); }
	public ResourceLocation(String ns, String path) { this.ns = ns; this.path = path; }
	public String getNamespace() { return ns; }
	public String getPath() { return path; }
	public String toString() { return ns + ":" + path; }
	public boolean equals(Object o) { return o instanceof ResourceLocation r && toString().equals(r.toString()); }
	public int hashCode() { return toString().hashCode(); }
}
