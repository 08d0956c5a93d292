// Stand-in for Bukkit's Block.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;

public class Block {
	final Location location;
	final Inventory inventory;
	Material type = Material.AIR;

	public Block(Location location) {
		this.location = location;
		inventory = new Inventory(location);
	}

	public Material getType() { return type; }
	public void setType(Material type) { this.type = type; }
	public Location getLocation() { return location.clone(); }
	/**
	 * Other blocks return the Block itself, unlike Bukkit, which returns a BlockState.
	 */
	public Object getState() { return type == Material.CHEST ? new Chest(this) : this; }
}
