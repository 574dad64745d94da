// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends CommandSender {
	private final Inventory inventory = new Inventory(36, "Inventory");
	private Inventory open;
	private boolean op;

	public Player(String name) {
		super(name);
	}

	public Inventory getInventory() {
		return inventory;
	}

	public Inventory getOpenInventory() {
		// Gives null when none is open, whereas Bukkit always returns an InventoryView.
		return open;
	}

	public void openInventory(Inventory inv) {
		open = inv;
		System.out.println("[" + name + "] opens " + inv);
	}

	public void closeInventory() {
		open = null;
		System.out.println("[" + name + "] closes it");
	}

	public String getDisplayName() {
		return name;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	// Every permission defaults to op here.
	public boolean hasPermission(String permission) {
		return op;
	}
}
