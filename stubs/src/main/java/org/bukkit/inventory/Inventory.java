// Stand-in for Bukkit's Inventory.
package org.bukkit.inventory;

import org.bukkit.Location;

/**
 * Bukkit's Inventory is an interface, not a class.
 */
public class Inventory {
	final Location location;

	public Inventory(Location location) { this.location = location; }
	public Location getLocation() { return location; }
}
