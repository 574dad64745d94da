// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {
	private final FileConfiguration config = new FileConfiguration();
	private File dataFolder;

	public final void initialize(File dataFolder) {
		this.dataFolder = dataFolder;
	}

	public void onEnable() {
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		return false;
	}

	public FileConfiguration getConfig() {
		// Not read from config.yml here, unlike Bukkit's getConfig.
		return config;
	}

	public void saveConfig() {
		dataFolder.mkdirs();
		try(FileWriter out = new FileWriter(new File(dataFolder, "config.yml"))) {
			out.write(config.saveToString());
		} catch(IOException e) {
			System.out.println(e);
		}
	}
}
