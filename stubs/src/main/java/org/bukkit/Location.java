// Stand-in for Bukkit's Location.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.util.Vector;

public class Location {
	private final double x, y, z;

	public Location(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Block getBlock() {
		return new Block(new Location(Math.floor(x), Math.floor(y), Math.floor(z)));
	}

	public Vector toVector() {
		return new Vector(x, y, z);
	}

	public String toString() {
		// Bukkit prints Location{world=…,x=…}, while this stub prints the bare coordinates.
		return x + " " + y + " " + z;
	}
}
