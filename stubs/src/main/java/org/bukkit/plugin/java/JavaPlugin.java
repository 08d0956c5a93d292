// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;

public class JavaPlugin {
	YamlConfiguration config;

	File configFile() { return new File("plugins/" + getServer().pluginYml.get("name"), "config.yml"); }
	public Server getServer() { return Bukkit.getServer(); }

	public YamlConfiguration getConfig() {
		// Loads only the file, unlike Bukkit, which also adds the jar's config.yml as defaults.
		if (config == null) config = YamlConfiguration.loadConfiguration(configFile());
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(configFile());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void onEnable() {}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
}
