/*
 * Runs a support-ticket flow inside a Bukkit plugin, with this class serving as both the plugin
 * and the event listener. The help command opens a priority menu. Clicking a priority gives the
 * player a name-tag ticket. Using that ticket records it in the tickets map and opens a category
 * menu. Picking a category takes the recorded ticket back out of the map and out of the inventory,
 * then announces it to the player and to holders of the SupportGUI.see permission.
 */
package me.ElmeVex.SupportGUI;

import java.util.HashMap;
import java.util.Map;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{
	
	// The ticket each player used last.
	private final Map<Player, ItemStack> tickets = new HashMap<>();

	@Override
	public void onEnable() {
		
		// Registration has to happen here so that every @EventHandler method below receives
		// events. The same object is passed as both listener and owning plugin.
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		
		System.out.println(ChatColor.GOLD + "          SupportGUI has successfully been enabled!");
		System.out.println(ChatColor.RED + "If you find any bugs please report them to: support@plugin.example");
		
		// Setting copyDefaults before saveConfig makes the saved config file include every default
		// key that the file lacked.
		this.getConfig().options().copyDefaults(true);
		saveConfig();
	}
	
	/**
	 * Builds a fresh 9-slot menu on each call. Wool items at slots 1, 4 and 7 spread the three
	 * choices across the single row.
	 */
	public void supportGUI(Player player) {
		Inventory inv = Bukkit.createInventory(null, 9, ChatColor.BOLD + "" + ChatColor.GOLD + "Support");
		
		ItemStack low = new ItemStack(Material.GREEN_WOOL);
		ItemMeta lowMeta = low.getItemMeta();
		lowMeta.setDisplayName(ChatColor.GREEN + "Priority: low");
		low.setItemMeta(lowMeta);
		
		ItemStack medium = new ItemStack(Material.YELLOW_WOOL);
		ItemMeta mediumMeta = medium.getItemMeta();
		mediumMeta.setDisplayName(ChatColor.GOLD + "Priority: medium");
		medium.setItemMeta(mediumMeta);
		
		ItemStack high = new ItemStack(Material.RED_WOOL);
		ItemMeta highMeta = high.getItemMeta();
		highMeta.setDisplayName(ChatColor.RED + "Priority: high");
		high.setItemMeta(highMeta);
		
		// The click handlers find these items by coloured display name, not by slot. Changing a
		// name or colour here also requires changing the matching string in the priority click
		// handlers.
		inv.setItem(1, low);
		inv.setItem(4, medium);
		inv.setItem(7, high);
		
		player.openInventory(inv);
	}

	/**
	 * Acts only when the label typed is "help" and the sender is a player. Console senders and
	 * other labels fall through silently.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(label.equalsIgnoreCase("help") && sender instanceof Player) {
			Player player = (Player) sender;
			supportGUI(player);
		}
		// Returning true on every path means Bukkit never shows a usage message for this command.
		return true;
	}
	
	// Items without meta (empty slots, air) cannot carry a display name
	private boolean hasMeta(ItemStack item) {
		return item != null && item.hasItemMeta();
	}
	
	@EventHandler
	public void onHighPriorityClick(InventoryClickEvent e) {
		if(!hasMeta(e.getCurrentItem())) return;
		// The match uses contains on the colour code plus the text. A red item named "Priority:
		// high" in any open inventory triggers this branch, not only items in the Support menu.
		if(e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatColor.RED + "Priority: high")) {
			Player player = (Player) e.getWhoClicked();
			// Cancelling stops the wool from being moved into the cursor before the menu closes.
			e.setCancelled(true);
			e.getWhoClicked().closeInventory();
			
			ItemStack high = new ItemStack(Material.NAME_TAG);
			ItemMeta highMeta = high.getItemMeta();
			highMeta.setDisplayName(ChatColor.RED + "Ticket: High");
			high.setItemMeta(highMeta);
			
			// addItem stacks the tag onto an equal name tag if one exists, otherwise it uses the
			// first free slot.
			player.getInventory().addItem(high);
		}
	}
	
	@EventHandler
	public void onMediumPriorityClick(InventoryClickEvent e) {
		if(!hasMeta(e.getCurrentItem())) return;
		if(e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatColor.GOLD + "Priority: medium")) {
			Player player = (Player) e.getWhoClicked();
			e.setCancelled(true);
			player.closeInventory();
			
			ItemStack medium = new ItemStack(Material.NAME_TAG);
			ItemMeta mediumMeta = medium.getItemMeta();
			mediumMeta.setDisplayName(ChatColor.GOLD + "Ticket: Medium");
			medium.setItemMeta(mediumMeta);
			
			player.getInventory().addItem(medium);
		}
	}
	
	@EventHandler
	public void onLowPriorityClick(InventoryClickEvent e) {
		if(!hasMeta(e.getCurrentItem())) return;
		if(e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatColor.GREEN + "Priority: low")) {
			Player player = (Player) e.getWhoClicked();
			e.setCancelled(true);
			player.closeInventory();
			
			ItemStack low = new ItemStack(Material.NAME_TAG);
			ItemMeta lowMeta = low.getItemMeta();
			lowMeta.setDisplayName(ChatColor.GREEN + "Ticket: Low");
			low.setItemMeta(lowMeta);
			
			player.getInventory().addItem(low);
			
		}
	}
	/**
	 * Same layout as supportGUI: slots 1, 4 and 7 hold Hacks, Bug and Other. The handlers
	 * recognise each item by its colour-and-name pair.
	 */
	public void categoryGUI(Player player) {
		Inventory inv = Bukkit.createInventory(null, 9, ChatColor.BOLD + "" + ChatColor.GOLD + "Please select an option.");
		
		ItemStack hacks = new ItemStack(Material.GOLDEN_APPLE);
		ItemMeta hacksMeta = hacks.getItemMeta();
		hacksMeta.setDisplayName(ChatColor.GREEN + "Hacks");
		hacks.setItemMeta(hacksMeta);
		
		ItemStack bug = new ItemStack(Material.BLAZE_ROD);
		ItemMeta bugMeta = bug.getItemMeta();
		bugMeta.setDisplayName(ChatColor.GOLD + "Bug");
		bug.setItemMeta(bugMeta);
		
		ItemStack other = new ItemStack(Material.COMPASS);
		ItemMeta otherMeta = other.getItemMeta();
		otherMeta.setDisplayName(ChatColor.RED + "Other");
		other.setItemMeta(otherMeta);
		
		inv.setItem(1, hacks);
		inv.setItem(4, bug);
		inv.setItem(7, other);
		
		player.openInventory(inv);
	}
	
	@EventHandler
	public void onHighTicketUse(PlayerInteractEvent e) {
		Player player = e.getPlayer();
		if(!hasMeta(e.getItem())) return;
		// Must match the name and colour given in onHighPriorityClick.
		if(e.getItem().getItemMeta().getDisplayName().contains(ChatColor.RED + "Ticket: High")) {
			e.setCancelled(true);
			// This entry is what the category handlers later read. A second ticket use before a
			// category is picked replaces the earlier stack.
			tickets.put(player, e.getItem());
			categoryGUI(player);
		}
	}

	@EventHandler
	public void onMediumTicketUse(PlayerInteractEvent e) {
		Player player = e.getPlayer();
		if(!hasMeta(e.getItem())) return;
		// Gold "Ticket: Medium" must match the name set in onMediumPriorityClick.
		if(e.getItem().getItemMeta().getDisplayName().contains(ChatColor.GOLD + "Ticket: Medium")) {
			e.setCancelled(true);
			tickets.put(player, e.getItem());
			categoryGUI(player);
		}
	}
	
	@EventHandler
	public void onLowTicketUse(PlayerInteractEvent e) {
		Player player = e.getPlayer();
		if(!hasMeta(e.getItem())) return;
		// Green "Ticket: Low" must match the name set in onLowPriorityClick.
		if(e.getItem().getItemMeta().getDisplayName().contains(ChatColor.GREEN + "Ticket: Low")) {
			e.setCancelled(true);
			tickets.put(player, e.getItem());
			categoryGUI(player);
		}
	}
	
	@EventHandler
	public void onOtherClick(InventoryClickEvent e) {
		Player player = (Player) e.getWhoClicked();
		if(!hasMeta(e.getCurrentItem())) return;
		// Matches a red "Other" anywhere in the display name, so red wording elsewhere that
		// contains "Other" would also match.
		if(e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatColor.RED + "Other")) {
			e.setCancelled(true);
			player.closeInventory();
			//overig
			ItemStack ticket = tickets.remove(player);
			// removeItem takes out items similar to the stored stack, up to that stack's amount.
			player.getInventory().removeItem(ticket);
			
			player.sendMessage(ChatColor.GOLD + "Support >> " + ChatColor.RED + "Your support ticket has been sent.");
			// Only players holding the SupportGUI.see permission receive the broadcast. The
			// ticket's own display name is appended, so the message carries the chosen priority.
			Bukkit.broadcast(ChatColor.GOLD + "Support >> " + ChatColor.RED + player.getDisplayName() + " has sent a support ticket! Category: Other. " + ticket.getItemMeta().getDisplayName(), "SupportGUI.see");
		}
	}
	
	@EventHandler
	public void onBugClick(InventoryClickEvent e) {
		Player player = (Player) e.getWhoClicked();
		if(!hasMeta(e.getCurrentItem())) return;
		// Gold "Bug" is matched by contains; "Priority: medium" does not contain it, so the two
		// gold items do not collide.
		if(e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatColor.GOLD + "Bug")) {
			e.setCancelled(true);
			player.closeInventory();
			//bug
			ItemStack ticket = tickets.remove(player);
			player.getInventory().removeItem(ticket);
			
			player.sendMessage(ChatColor.GOLD + "Support >> " + ChatColor.RED + "Your support ticket has been sent.");
			Bukkit.broadcast(ChatColor.GOLD + "Support >> " + ChatColor.RED + player.getDisplayName() + " has sent a support ticket! Category: Bug. " + ticket.getItemMeta().getDisplayName(), "SupportGUI.see");
		}
	}
	
	@EventHandler
	public void onHacksClick(InventoryClickEvent e) {
		Player player = (Player) e.getWhoClicked();
		if(!hasMeta(e.getCurrentItem())) return;
		// Same consume-remove-announce sequence as onOtherClick; only the category word in the
		// broadcast differs.
		if(e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatColor.GREEN + "Hacks")) {
			e.setCancelled(true);
			player.closeInventory();
			ItemStack ticket = tickets.remove(player);
			player.getInventory().removeItem(ticket);
			
			player.sendMessage(ChatColor.GOLD + "Support >> " + ChatColor.RED + "Your support ticket has been sent.");
			Bukkit.broadcast(ChatColor.GOLD + "Support >> " + ChatColor.RED + player.getDisplayName() + " has sent a support ticket! Category: Hacks. " + ticket.getItemMeta().getDisplayName(), "SupportGUI.see");
		}
	}
}
