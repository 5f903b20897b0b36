// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public enum ChatColor {
	AQUA('b'), BOLD('l'), DARK_AQUA('3'), GOLD('6'), GRAY('7'), RED('c'), RESET('r'), YELLOW('e');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	public static String stripColor(String text) {
		// This strips § and any next character, while Bukkit strips only valid color codes and
		// returns null for null.
		return text.replaceAll("\u00a7.", "");
	}

	public String toString() {
		return "\u00a7" + code;
	}
}
