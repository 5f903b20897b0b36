// Stand-in for Bukkit's Material.
package org.bukkit;

public enum Material {
	BREAD, CARROT_ITEM, PUMPKIN, PUMPKIN_PIE, WHEAT, WORKBENCH
}
