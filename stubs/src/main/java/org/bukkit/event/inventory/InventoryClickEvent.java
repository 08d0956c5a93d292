// Stand-in for Bukkit's InventoryClickEvent.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

public class InventoryClickEvent extends Event {
	final Inventory inventory;

	public InventoryClickEvent(Player player, Inventory inventory) {
		super(player);
		this.inventory = inventory;
	}

	/**
	 * Returns Player, where Bukkit returns HumanEntity.
	 */
	public Player getWhoClicked() { return player; }
	public Inventory getInventory() { return inventory; }
}
