// Stand-in for Bukkit's Bukkit.
package org.bukkit;

import org.bukkit.inventory.Inventory;

public class Bukkit {
	static Server server;

	public static Server getServer() { return server; }
	public static World getWorld(String name) { return server.world.name.equals(name) ? server.world : null; }
	/**
	 * Ignores holder and size, unlike Bukkit, which makes an inventory of that size for that
	 * holder.
	 */
	public static Inventory createInventory(Object holder, int size) { return new Inventory(null); }
}
