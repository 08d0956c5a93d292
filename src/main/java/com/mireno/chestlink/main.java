package com.mireno.chestlink;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin implements Listener{
	public void onEnable(){
		getServer().getPluginManager().registerEvents(this, this);
		//Config set
		config = this.getConfig();
		config.addDefault("Prefix", prefix);
		config.options().copyDefaults(true);
		saveConfig();
		prefix = config.getString("Prefix");
		inv = Bukkit.createInventory(null, 45);
		//YML set
		if(!file.exists()){
			YamlConfiguration data = new YamlConfiguration();
			data.set("Warning", "Do not edit any data in this file! Use the commands /cl add and /cl remove!");
			data.createSection("Chests");
			data.createSection("blockedChests");
			data.createSection("bypass");
			try {
				data.save(file);
			} catch (IOException e) {
				
			}
		}
	}
	
	File file = new File("plugins/EnvoyChestlink/data.yml");
	FileConfiguration config = this.getConfig();
	String prefix = "Prefix >";
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
		if(!(sender instanceof Player)){
			sender.sendMessage(prefix + "Only players can use /cl!");
			return true;
		}
		Player p = (Player) sender;
		YamlConfiguration data = YamlConfiguration.loadConfiguration(file);
		if(command.getName().equalsIgnoreCase("cl")){
			if(args.length == 0){
				p.sendMessage(prefix + "Unknown command! Use /cl help!");
				return true;
			}
			switch (args[0]) {
			case "add":
				if(p.getTargetBlock(null, 5).getType() != Material.CHEST){
					p.sendMessage(prefix + "Positions can only be chests!");
					break;
				}
				if(args.length == 3){
					if(!StringUtils.isNumeric(args[2])){
						p.sendMessage(prefix + "Incorrect usage! /cl add <name> <number>");
						break;
					}
					if(args[2].equals("1")){
						data.getConfigurationSection("Chests").set("chest" + args[1] + "/1", p.getTargetBlock(null, 5).getLocation());
						try {
							data.save(file);
							p.sendMessage(prefix + "Added location");
						} catch (IOException e) {
							p.sendMessage(prefix + "Something went wrong!");
						}
						return true;
					}
					if(data.getConfigurationSection("Chests").get("chest"+args[1]+"/1") != null){
						data.getConfigurationSection("Chests").set("chest" + args[1] + "/" +args[2], p.getTargetBlock(null, 5).getLocation());
						try {
							data.save(file);
							p.sendMessage(prefix + "Added location");
						} catch (IOException e) {
							p.sendMessage(prefix + "Something went wrong!");
						}
						break;
					}
					p.sendMessage(prefix + "Please set the 1 chest first!");
					
					break;
				}
				p.sendMessage(prefix + "Incorrect usage! /cl add <name> <a/b>");
				
				break;
			case "remove":
				boolean remove = false;
				if(args.length == 2){
					for(String dataname: data.getConfigurationSection("Chests").getKeys(false)){
						if(dataname.contains("chest" + args[1] + "/")){
							data.getConfigurationSection("Chests").set(dataname, null);
							remove = true;
							try {
								data.save(file);
							} catch (IOException e) {
								p.sendMessage(prefix + "Something went wrong!");
							}
						}
					}
					if(remove == true){
						p.sendMessage(prefix + "You removed all chests related to: " + args[1]);
						break;
					}

					p.sendMessage(prefix + "No chests found!");
					break;
				}
				p.sendMessage(prefix + "Incorrect usage! /cl remove <name>");
				break;
				
			case "list":
				String message = prefix;
				p.sendMessage(prefix + "Chests found in the config:");
				for(String dataname: data.getConfigurationSection("Chests").getKeys(false)){
					boolean show = true;
					if(dataname.endsWith("/1")){
						show = false;
					}
					dataname = dataname.replace("chest", "");
					String[] split = dataname.split("/");
					if(message.contains(split[0])){
						show = false;
					}
					if(show == true){
						message = message + split[0] + " ";						
					}
				}
				p.sendMessage(message);
				
				break;
				
			case "block":
				if(args.length == 1){
					Location l = p.getTargetBlock(null, 5).getLocation();
					data.getConfigurationSection("blockedChests").set("chest"+String.valueOf(l.getBlockX())+String.valueOf(l.getBlockY())+String.valueOf(l.getBlockZ()), true);
					try {
						data.save(file);
						p.sendMessage(prefix + "Blocked the chest from moving items!");
						break;
					} catch (IOException e) {
						p.sendMessage(prefix + "Something went wrong!");
					}
					break;
				}
				p.sendMessage(prefix + "Incorrect usage! /cl block");
				
				break;
				
			case "unblock":
				if(args.length == 1){
					Location l = p.getTargetBlock(null, 5).getLocation();
					data.getConfigurationSection("blockedChests").set("chest"+String.valueOf(l.getBlockX())+String.valueOf(l.getBlockY())+String.valueOf(l.getBlockZ()), false);
					try {
						data.save(file);
						p.sendMessage(prefix + "Unblocked the chest from moving items!");
						break;
					} catch (IOException e) {
						p.sendMessage(prefix + "Something went wrong!");
					}
					break;
				}
				p.sendMessage(prefix + "Incorrect usage! /cl unblock");
				
				break;
				
			case "bypass":
				if(args.length == 1){
					if(data.getConfigurationSection("bypass").get(p.getName()) != null){
						boolean bypass = data.getConfigurationSection("bypass").getBoolean(p.getName());
						bypass = !bypass;
						data.getConfigurationSection("bypass").set(p.getName(), bypass);
						try {
							data.save(file);
						} catch (IOException e) {
							p.sendMessage(prefix + "Something went wrong!");
						}
						if(bypass == true){
							p.sendMessage(prefix + "You are bypassing the blocked-chests!");
							break;
						}
						p.sendMessage(prefix + "You are no longer bypassing the blocked-chests!");
						break;
					}
					data.getConfigurationSection("bypass").set(p.getName(), true);
					try {
						data.save(file);
						p.sendMessage(prefix + "You are bypassing the blocked-chests!");
						break;
					} catch (IOException e) {
						p.sendMessage(prefix + "Something went wrong!");
						break;
					}
					
				}
				p.sendMessage(prefix + "Incorrect usage! /cl bypass");
				
				break;
				
			case "help":
				p.sendMessage(prefix + "/cl add <name> <number> || Adds a chest to a chestlink, or creates a new one");
				p.sendMessage(prefix + "/cl remove <name> || Remove all chests in a chestlink");
				p.sendMessage(prefix + "/cl list || Get a list off all the chest names");
				p.sendMessage(prefix + "/cl block || Make the chest view-only");
				p.sendMessage(prefix + "/cl unblock || Unblock a locked chest");
				p.sendMessage(prefix + "/cl bypass || Toggles if you bypass locked chests!");
				break;

			default:
				p.sendMessage(prefix + "Unknown command! Use /cl help!");
				break;
			}
			return true;
		}
		return false;
	}
	
	@EventHandler
	public void clickChest(PlayerInteractEvent e){
		YamlConfiguration data = YamlConfiguration.loadConfiguration(file);
		if(!e.getAction().equals(Action.RIGHT_CLICK_BLOCK)){
			return;
		}
		Block b = e.getClickedBlock();
		if(!b.getType().equals(Material.CHEST)){
			return;
		}
		Chest theChest = (Chest) e.getClickedBlock().getState();
		Location theL = theChest.getLocation();
		System.out.println("chest"+String.valueOf(theL.getBlockX())+String.valueOf(theL.getBlockY())+String.valueOf(theL.getBlockZ()));
		if((data.getConfigurationSection("blockedChests").get("chest"+String.valueOf(theL.getBlockX())+String.valueOf(theL.getBlockY())+String.valueOf(theL.getBlockZ())) != null)){
			if(data.getConfigurationSection("blockedChests").getBoolean("chest"+String.valueOf(theL.getBlockX())+String.valueOf(theL.getBlockY())+String.valueOf(theL.getBlockZ()))){
				if(!inventoryToBlock.contains(theChest.getBlockInventory())) inventoryToBlock.add(theChest.getBlockInventory());
			}if(!data.getConfigurationSection("blockedChests").getBoolean("chest"+String.valueOf(theL.getBlockX())+String.valueOf(theL.getBlockY())+String.valueOf(theL.getBlockZ()))){
				inventoryToBlock.remove(theChest.getBlockInventory());
		}
		}
		for(String dataname: data.getConfigurationSection("Chests").getKeys(false)){
			if(data.getConfigurationSection("Chests").getLocation(dataname) != null){
				if(e.getClickedBlock().getLocation().equals(data.getConfigurationSection("Chests").getLocation(dataname))){
					if(dataname.endsWith("/1")){
						return;
					}
					e.setCancelled(true);
					String[] split = dataname.split("/");
					Block block = data.getConfigurationSection("Chests").getLocation(split[0] + "/1").getBlock();
					Block clicked = data.getConfigurationSection("Chests").getLocation(dataname).getBlock();
					if(block.getLocation().clone().add(0, 1, 0).getBlock().getType().equals(Material.BEDROCK)){
						e.getPlayer().getWorld().playEffect(clicked.getLocation(), Effect.MOBSPAWNER_FLAMES, 0);
						continue;
					}
					if(clicked.getLocation().clone().add(0, 1, 0).getBlock().getType().equals(Material.BEDROCK)){
						e.getPlayer().getWorld().playEffect(clicked.getLocation(), Effect.MOBSPAWNER_FLAMES, 0);
						continue;
					}
					e.getPlayer().getWorld().playEffect(clicked.getLocation(), Effect.MOBSPAWNER_FLAMES, 0);
					Location l = clicked.getLocation();
					if(!block.getType().equals(Material.CHEST)){
						continue;
					}
					Chest chest = (Chest) block.getState();
					System.out.println("chest"+String.valueOf(l.getBlockX())+String.valueOf(l.getBlockY())+String.valueOf(l.getBlockZ()));
					e.getPlayer().openInventory(chest.getBlockInventory());
					e.getPlayer().getWorld().playEffect(block.getLocation(), Effect.ENDER_SIGNAL, 0);
					e.getPlayer().getWorld().playEffect(clicked.getLocation(), Effect.ENDER_SIGNAL, 0);
				}
			}
		}
	}
	Inventory inv;
	List<Inventory> inventoryToBlock = new ArrayList<Inventory>();

	
	@EventHandler
	public void InventoryBlock(InventoryClickEvent e){
		YamlConfiguration data = YamlConfiguration.loadConfiguration(file);
		if(e.getInventory() == null){
			return;
		}
		for(Inventory inv: inventoryToBlock){
			if(e.getInventory().equals(inv)){
				if((data.getConfigurationSection("bypass").get(e.getWhoClicked().getName()) != null)){
					if(data.getConfigurationSection("bypass").getBoolean(e.getWhoClicked().getName())){
						break;
					}
					e.setCancelled(true);
					break;
				}
				e.setCancelled(true);
				break;
			}
		}
	}
}
