// Stand-in for Bukkit's PluginCommand.
package org.bukkit.command;

import java.util.List;

import org.bukkit.plugin.Plugin;

public class PluginCommand extends Command {
	private final Plugin plugin;

	public PluginCommand(String name, List<String> aliases, Plugin plugin) {
		super(name, aliases);
		this.plugin = plugin;
	}

	public Plugin getPlugin() {
		return plugin;
	}

	public boolean execute(CommandSender sender, String label, String[] args) {
		// Bukkit also checks permission and shows the usage on false, while here onCommand alone
		// runs.
		return plugin.onCommand(sender, this, label, args);
	}

	public String toString() {
		return getName() + " of " + plugin.getName();
	}
}
