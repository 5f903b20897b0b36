// Stand-in for Bukkit's Material: the kinds of item the plugin uses.
package org.bukkit;

public enum Material {
	BREAD, CARROT_ITEM, PUMPKIN, PUMPKIN_PIE, WHEAT, WORKBENCH
}
