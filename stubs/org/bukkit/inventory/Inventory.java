// Stand-in for Bukkit's Inventory.
package org.bukkit.inventory;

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

	/**
	 * Returns the item if full, whereas Bukkit returns a map of leftovers.
	 */
	public ItemStack addItem(ItemStack item) {
		for(int slot = 0; slot < items.length; slot++) {
			if(items[slot] == null) {
				items[slot] = item;
				return null;
			}
		}
		return item;
	}

	// Removes the first item of the same type and name.
	public void removeItem(ItemStack item) {
		for(int slot = 0; slot < items.length; slot++) {
			if(item.toString().equals("" + items[slot])) {
				items[slot] = null;
				return;
			}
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
