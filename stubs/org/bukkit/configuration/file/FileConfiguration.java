// Stand-in for the Bukkit server API.
package org.bukkit.configuration.file;

import java.util.Map;
import java.util.Objects;

public class FileConfiguration {

	protected Object root;

	public Object get(String path) {
		Object value = root;
		for (String key : path.split("\\.")) value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		return value;
	}

	public String getString(String path) { return Objects.toString(get(path), null); }

	public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }
}
