// Stand-in for Bukkit's Chest.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.inventory.Inventory;

/**
 * Bukkit's Chest is an interface, not a class.
 */
public class Chest {
	final Block block;

	Chest(Block block) { this.block = block; }
	public Location getLocation() { return block.getLocation(); }
	public Inventory getBlockInventory() { return block.inventory; }
}
