// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends CommandSender {
	final String name;
	final World world;
	public Block target;
	public Inventory open;

	public Player(String name, World world) {
		this.name = name;
		this.world = world;
		target = world.getBlockAt(0, 0, 0);
	}

	public String getName() { return name; }
	public World getWorld() { return world; }
	/**
	 * Ignores both arguments, unlike Bukkit, which traces the player's line of sight.
	 */
	public Block getTargetBlock(Object transparent, int distance) { return target; }
	public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }

	public void openInventory(Inventory inventory) {
		open = inventory;
		System.out.println(name + " opens the inventory of the chest at " + inventory.getLocation().blockXYZ());
	}
}
