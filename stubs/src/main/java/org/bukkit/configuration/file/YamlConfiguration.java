// Stand-in for Bukkit's YamlConfiguration, through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Location;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.Constructor;
import org.yaml.snakeyaml.introspector.BeanAccess;

public class YamlConfiguration extends FileConfiguration {
	public YamlConfiguration() { super(new LinkedHashMap<>()); }

	static Yaml yaml() {
		LoaderOptions load = new LoaderOptions();
		// Locations are stored as tagged beans by field, unlike Bukkit, which writes them as maps
		// keyed by ==.
		load.setTagInspector(tag -> tag.getClassName().equals(Location.class.getName()));
		Yaml yaml = new Yaml(new Constructor(load));
		yaml.setBeanAccess(BeanAccess.FIELD);
		return yaml;
	}

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.exists()) try (FileReader in = new FileReader(file)) {
			Map<String, Object> map = yaml().load(in);
			if (map != null) config.map.putAll(map);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return config;
	}

	public void save(File file) throws IOException {
		file.getAbsoluteFile().getParentFile().mkdirs();
		try (FileWriter out = new FileWriter(file)) {
			out.write(yaml().dumpAsMap(map));
		}
	}
}
