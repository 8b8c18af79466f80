// Stand-in for the Bukkit API: a configuration of flat keys in a YAML file, read and written by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	/**
	 * Keys stay flat, so "Messages.Buy" is a single key in the file, whereas Bukkit splits paths
	 * on '.' into nested sections.
	 */
	private final Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private boolean copyDefaults;

	public FileConfiguration(File file) {
		try {
			if(file.exists()) {
				values.putAll(new Yaml().load(Files.readString(file.toPath())));
			}
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	public FileConfiguration options() {
		return this;
	}

	public void copyDefaults(boolean copyDefaults) {
		this.copyDefaults = copyDefaults;
	}

	public String getString(String path) {
		return (String) values.getOrDefault(path, defaults.get(path));
	}

	public void save(File file) {
		if(copyDefaults) {
			defaults.forEach(values::putIfAbsent);
		}
		try {
			file.getParentFile().mkdirs();
			Files.writeString(file.toPath(), new Yaml().dumpAsMap(values));
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
