// Stand-in for Bukkit's Event.
package org.bukkit.event;

import org.bukkit.entity.Player;

/**
 * Every event here can be cancelled, unlike Bukkit, where only Cancellable events can.
 */
public class Event {
	protected final Player player;
	boolean cancelled;

	protected Event(Player player) { this.player = player; }
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
