// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> values = new LinkedHashMap<>();

	public FileConfiguration options() {
		return this;
	}

	// The plugin bundles no config.yml, so there are no defaults to copy.
	public void copyDefaults(boolean copy) {
	}

	public String saveToString() {
		return new Yaml().dump(values);
	}
}
