// Stand-in for Bukkit's SimpleCommandMap.
package org.bukkit.command;

import java.util.Arrays;
import java.util.HashMap;

public class SimpleCommandMap {
	private final HashMap<String, Command> knownCommands = new HashMap<>();

	public void register(Command command) {
		knownCommands.put(command.getName(), command);
		for (String alias : command.getAliases()) {
			knownCommands.putIfAbsent(alias, command);
		}
	}

	public Command getCommand(String name) {
		return knownCommands.get(name.toLowerCase());
	}

	public void dispatch(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		Command command = getCommand(words[0]);
		if (command == null) {
			// Bukkit's dispatch returns false and leaves this message to its caller.
			sender.sendMessage("Unknown command.");
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}
}
