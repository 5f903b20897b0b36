// Stand-in for Bukkit's Vector.
package org.bukkit.util;

import java.util.Arrays;

public class Vector {
	private final double[] xyz;

	public Vector(double x, double y, double z) {
		xyz = new double[] {x, y, z};
	}

	public boolean equals(Object other) {
		// Exact comparison, while Bukkit's Vector treats coordinates within a tiny epsilon as
		// equal.
		return other instanceof Vector && Arrays.equals(xyz, ((Vector) other).xyz);
	}

	public int hashCode() {
		return Arrays.hashCode(xyz);
	}
}
