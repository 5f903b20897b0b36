// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	private String name;
	private Server server;
	private Logger logger;
	private FileConfiguration config;

	public void init(Server server, String name, File dataFolder) throws IOException {
		this.name = name;
		this.server = server;
		logger = new Logger(name, null) {
			public void log(LogRecord record) {
				System.out.println("[" + record.getLevel() + "] [" + name + "] " + record.getMessage());
			}
		};
		// Read once here, while Bukkit loads it on the first getConfig and adds the jar's
		// config.yml as defaults.
		config = new FileConfiguration(new File(dataFolder, "config.yml"));
	}

	public String getName() {
		return name;
	}

	public Server getServer() {
		return server;
	}

	public Logger getLogger() {
		return logger;
	}

	public FileConfiguration getConfig() {
		return config;
	}

	public void saveConfig() {
		try {
			config.save();
		} catch (IOException e) {
			// Bukkit logs a failed save instead of throwing.
			throw new UncheckedIOException(e);
		}
	}

	public PluginCommand getCommand(String name) {
		Command command = server.getCommandMap().getCommand(name);
		return command instanceof PluginCommand && ((PluginCommand) command).getPlugin() == this ? (PluginCommand) command : null;
	}
}
