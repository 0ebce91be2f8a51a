// Part of the Minecraft server stand-in (stubs/), not the real server API.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A view on a map of values, reached by dotted paths. Nested sections are plain maps.
 */
public class ConfigurationSection {

	protected Map<Object, Object> map;

	public ConfigurationSection(Map<Object, Object> map) {
		this.map = map;
	}

	/**
	 * The deep flag is ignored and only top-level keys come back, while Bukkit with deep set to
	 * true also lists every nested key as a full dotted path.
	 */
	public Set<String> getKeys(boolean deep) {
		Set<String> keys = new LinkedHashSet<>();
		for (Object key : map.keySet()) {
			keys.add(String.valueOf(key));
		}
		return keys;
	}

	@SuppressWarnings("unchecked")
	private Map<Object, Object> parent(String path, boolean create) {
		Map<Object, Object> current = map;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			Object next = current.get(keys[i]);
			if (!(next instanceof Map)) {
				if (!create) {
					return null;
				}
				next = new LinkedHashMap<Object, Object>();
				current.put(keys[i], next);
			}
			current = (Map<Object, Object>) next;
		}
		return current;
	}

	private static String last(String path) {
		return path.substring(path.lastIndexOf('.') + 1);
	}

	public Object get(String path) {
		Map<Object, Object> parent = parent(path, false);
		return parent == null ? null : parent.get(last(path));
	}

	public void set(String path, Object value) {
		if (value != null) {
			parent(path, true).put(last(path), value);
		} else if (parent(path, false) != null) {
			parent(path, false).remove(last(path));
		}
	}

	public ConfigurationSection createSection(String path) {
		set(path, new LinkedHashMap<Object, Object>());
		return getConfigurationSection(path);
	}

	@SuppressWarnings("unchecked")
	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof Map ? new ConfigurationSection((Map<Object, Object>) value) : null;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		Object value = get(path);
		if (value instanceof List) {
			for (Object item : (List<?>) value) {
				list.add(String.valueOf(item));
			}
		}
		return list;
	}
}
