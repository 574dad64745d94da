// Stand-in for Bukkit's InventoryClickEvent.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
	private final Player who;
	private final ItemStack current;

	public InventoryClickEvent(Player who, ItemStack current) {
		this.who = who;
		this.current = current;
	}

	/**
	 * Bukkit returns HumanEntity here, not Player.
	 */
	public Player getWhoClicked() {
		return who;
	}

	public ItemStack getCurrentItem() {
		return current;
	}
}
