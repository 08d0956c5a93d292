// Stand-in for Bukkit's FileConfiguration, and for its sections.
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.bukkit.Location;

public class FileConfiguration {
	final Map<String, Object> map;
	final Map<String, Object> defaults = new LinkedHashMap<>();

	FileConfiguration(Map<String, Object> map) { this.map = map; }
	/**
	 * Dots are not path separators here, unlike Bukkit, where a.b reaches into section a.
	 */
	public Object get(String key) { return map.get(key); }

	public void set(String key, Object value) {
		if (value == null) map.remove(key);
		else map.put(key, value);
	}

	public boolean getBoolean(String key) { return Boolean.TRUE.equals(map.get(key)); }
	public String getString(String key) { return Objects.toString(map.get(key), null); }
	public Location getLocation(String key) { return map.get(key) instanceof Location l ? l : null; }
	/**
	 * Ignores deep, unlike Bukkit, where true also lists nested paths.
	 */
	public Set<String> getKeys(boolean deep) { return new LinkedHashSet<>(map.keySet()); }

	@SuppressWarnings("unchecked")
	public FileConfiguration getConfigurationSection(String key) {
		return map.get(key) instanceof Map m ? new FileConfiguration(m) : null;
	}

	public FileConfiguration createSection(String key) {
		map.put(key, new LinkedHashMap<String, Object>());
		return getConfigurationSection(key);
	}

	public void addDefault(String key, Object value) { defaults.put(key, value); }
	public FileConfiguration options() { return this; }

	public void copyDefaults(boolean copy) {
		if (copy) defaults.forEach(map::putIfAbsent);
	}
}
