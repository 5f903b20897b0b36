// Stand-in for Bukkit's FurnaceRecipe.
package org.bukkit.inventory;

import org.bukkit.Material;

public class FurnaceRecipe {
	private final ItemStack result;
	private final Material input;

	public FurnaceRecipe(ItemStack result, Material input) {
		this.result = result;
		this.input = input;
	}

	public ItemStack getResult() {
		return result;
	}

	public Material getInput() {
		return input;
	}
}
