// Stand-in for Bukkit's Location; it keeps its world's name, for YAML.
package org.bukkit;

import org.bukkit.block.Block;

public class Location {
	String world;
	double x, y, z;

	Location() {}

	public Location(World world, double x, double y, double z) {
		this.world = world.name;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
	 * The cast truncates toward zero, unlike Bukkit, which floors: x -0.5 gives block 0 here, -1
	 * there.
	 */
	public int getBlockX() { return (int) x; }
	public int getBlockY() { return (int) y; }
	public int getBlockZ() { return (int) z; }
	public Block getBlock() { return Bukkit.getWorld(world).getBlockAt(getBlockX(), getBlockY(), getBlockZ()); }
	public Location clone() { return new Location(Bukkit.getWorld(world), x, y, z); }

	public Location add(double x, double y, double z) {
		this.x += x;
		this.y += y;
		this.z += z;
		return this;
	}

	public boolean equals(Object o) {
		return o instanceof Location l && l.world.equals(world) && l.x == x && l.y == y && l.z == z;
	}

	public String blockXYZ() { return getBlockX() + " " + getBlockY() + " " + getBlockZ(); }
}
