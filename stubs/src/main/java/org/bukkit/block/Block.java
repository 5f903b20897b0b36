// Stand-in for Bukkit's Block.
package org.bukkit.block;

import org.bukkit.Location;

public class Block {
	private final Location location;

	public Block(Location location) {
		this.location = location;
	}

	public Location getLocation() {
		return location;
	}

	public boolean equals(Object other) {
		return other instanceof Block && location.toVector().equals(((Block) other).location.toVector());
	}

	public int hashCode() {
		return location.toVector().hashCode();
	}
}
