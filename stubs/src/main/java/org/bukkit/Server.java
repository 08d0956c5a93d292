// Stand-in for a Minecraft server with Bukkit: the console (see the README) and the plug-in manager.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public Map<String, Object> pluginYml;
	final World world = new World("world");
	final Map<String, Player> players = new HashMap<>();
	final List<Listener> listeners = new ArrayList<>();
	JavaPlugin plugin;
	Player player = player("Steve");

	public static Server start() throws Exception {
		Server server = Bukkit.server = new Server();
		server.pluginYml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		server.plugin = (JavaPlugin) Class.forName((String) server.pluginYml.get("main")).getConstructor().newInstance();
		server.plugin.onEnable();
		return server;
	}

	public static void main(String[] args) throws Exception {
		Server server = start();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			try {
				server.run(in.nextLine());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	Player player(String name) { return players.computeIfAbsent(name, n -> new Player(n, world)); }
	Block block(String[] w) { return world.getBlockAt(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3])); }
	/**
	 * Returns the server itself, unlike Bukkit, whose getPluginManager gives a separate
	 * PluginManager.
	 */
	public Server getPluginManager() { return this; }

	/**
	 * The plugin argument is ignored, unlike Bukkit, which registers the listener under that
	 * plugin.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

	boolean callEvent(Event event) throws Exception {
		for (Listener l : listeners) for (Method m : l.getClass().getMethods())
			if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) m.invoke(l, event);
		return !event.isCancelled();
	}

	public void run(String line) throws Exception {
		String[] w = line.trim().split(" +");
		switch (w[0]) {
		case "player" -> player = player(w[1]);
		case "set" -> block(w).setType(Material.valueOf(w[4].toUpperCase()));
		case "look" -> player.target = block(w);
		case "click" -> {
			Block b = block(w);
			if (callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, b)) && b.getType() == Material.CHEST)
				player.openInventory(((Chest) b.getState()).getBlockInventory());
		}
		case "take" -> System.out.println(player.getName() + " click " + (callEvent(new InventoryClickEvent(player, player.open)) ? "allowed" : "cancelled"));
		default -> {
			String label = w[0].replaceFirst("/", "");
			if (((Map<?, ?>) pluginYml.get("commands")).get(label) == null) System.out.println("Unknown: " + line);
			else plugin.onCommand(w[0].startsWith("/") ? player : new CommandSender(), new Command(label), label, Arrays.copyOfRange(w, 1, w.length));
		}
		}
	}
}
