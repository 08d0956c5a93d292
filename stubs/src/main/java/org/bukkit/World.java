// Stand-in for Bukkit's World.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
	final String name;
	final Map<String, Block> blocks = new HashMap<>();

	World(String name) { this.name = name; }

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(x + " " + y + " " + z, k -> new Block(new Location(this, x, y, z)));
	}

	/**
	 * Only prints, ignoring data, unlike Bukkit, which plays the effect for players.
	 */
	public void playEffect(Location location, Effect effect, int data) {
		System.out.println("effect " + effect + " at " + location.blockXYZ());
	}
}
