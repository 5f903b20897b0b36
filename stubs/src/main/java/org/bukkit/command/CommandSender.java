// Stand-in for Bukkit's CommandSender.
package org.bukkit.command;

import org.bukkit.ChatColor;

public class CommandSender {
	private final String name;

	public CommandSender(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		// Printed with the sender's name and colors stripped, while Bukkit delivers it to the
		// sender.
		System.out.println("[" + name + "] " + ChatColor.stripColor(message));
	}
}
