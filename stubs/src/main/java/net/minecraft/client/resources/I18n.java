// Stand-in for Minecraft 1.14.4: en_us translations.
package net.minecraft.client.resources;

import java.io.*;
import java.nio.charset.*;
import java.util.*;

public class I18n {
	private static final Map<String, String> LANG = new HashMap<>();

	static { addNamespace("minecraft"); }

	public static void addNamespace(String ns) {
		try (InputStream in = I18n.class.getResourceAsStream("/assets/" + ns + "/lang/en_us.json")) {
			if (in == null) return;
			String s = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			for (int[] p = {0}; s.indexOf('"', p[0]) >= 0; ) LANG.put(string(s, p), string(s, p));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static String string(String s, int[] p) {
		StringBuilder b = new StringBuilder();
		int i = s.indexOf('"', p[0]) + 1;
		for (char c; (c = s.charAt(i++)) != '"'; b.append(c)) {
			if (c != '\\') continue;
			c = s.charAt(i++);
			if (c == 'u') { c = (char) Integer.parseInt(s.substring(i, i + 4), 16); i += 4; }
			else if (c == 'n') c = '\n';
		}
		p[0] = i;
		return b.toString();
	}

	public static String format(String key, Object... args) {
		String s = LANG.get(key);
		if (s == null) return key;
		try { return String.format(s, args); } catch (IllegalFormatException e) { return s; }
	}

	public static String func_135052_a(String key, Object... args) { return format(key, args); }
}
