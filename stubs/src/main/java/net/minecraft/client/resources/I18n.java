// Stand-in for Minecraft 1.14.4: en_us translations.
package net.minecraft.client.resources;

import com.google.gson.*;
import java.io.*;
import java.nio.charset.*;
import java.util.*;

public class I18n {
	private static final Map<String, String> LANG = new HashMap<>();

	static { addNamespace("minecraft"); }

	public static void addNamespace(String ns) {
		try (Reader r = new InputStreamReader(I18n.class.getResourceAsStream("/assets/" + ns + "/lang/en_us.json"), StandardCharsets.UTF_8)) {
			JsonParser.parseReader(r).getAsJsonObject().entrySet().forEach(e -> LANG.put(e.getKey(), e.getValue().getAsString()));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * A bad pattern throws here, while Minecraft's I18n gives back a "Format error" string.
	 */
	public static String format(String key, Object... args) { return String.format(LANG.getOrDefault(key, key), args); }
	public static String func_135052_a(String key, Object... args) { return format(key, args); }
}
