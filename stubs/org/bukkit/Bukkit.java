// Stand-in for Bukkit's Bukkit.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public final class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}

	public static Inventory createInventory(Object owner, int size, String title) {
		// The owner argument is ignored here.
		return new Inventory(size, title);
	}

	public static void broadcast(String message, String permission) {
		for(Player player : server.getOnlinePlayers()) {
			if(player.hasPermission(permission)) player.sendMessage(message);
		}
		System.out.println("[broadcast] " + message);
	}
}
