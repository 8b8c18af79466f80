// Stand-in for the Bukkit API: the base class of a plug-in, with its config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {

	/**
	 * Fixed path; Bukkit uses the plug-in's own folder.
	 */
	private final File file = new File("plugins/BuyMessages/config.yml");
	private FileConfiguration config;

	public abstract void onEnable();

	public abstract void onDisable();

	public abstract boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);

	public FileConfiguration getConfig() {
		if(config == null) {
			config = new FileConfiguration(file);
		}
		return config;
	}

	public void saveConfig() {
		getConfig().save(file);
	}
}
