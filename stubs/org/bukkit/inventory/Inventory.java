// Stand-in for Bukkit's Inventory.
package org.bukkit.inventory;

import org.bukkit.Material;

public class Inventory {
	private final ItemStack[] items;
	private final String title;

	public Inventory(int size, String title) {
		items = new ItemStack[size];
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	public ItemStack addItem(ItemStack item) {
		for(int slot = 0; slot < items.length; slot++) {
			if(items[slot] == null) {
				items[slot] = item;
				return null;
			}
		}
		return item;
	}

	public void remove(Material material) {
		for(int slot = 0; slot < items.length; slot++) {
			if(items[slot] != null && items[slot].getType() == material) items[slot] = null;
		}
	}

	@Override
	public String toString() {
		String text = title;
		for(int slot = 0; slot < items.length; slot++) {
			if(items[slot] != null) text += "\n  " + slot + ": " + items[slot];
		}
		return text;
	}
}
