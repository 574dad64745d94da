// Stand-in for the Minecraft server: loads the plugin and plays typed lines.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<String, Object> description;
	private final JavaPlugin plugin;

	public Server() throws ReflectiveOperationException {
		Bukkit.server = this;
		description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.initialize(new File("plugins", (String) description.get("name")));
		plugin.onEnable();
	}

	public static void main(String[] args) throws ReflectiveOperationException {
		Server server = new Server();
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()) {
			try {
				server.run(in.nextLine());
			} catch(RuntimeException e) {
				System.out.println(e);
			}
		}
	}

	// Plays one typed line; returns the event it fired, if any.
	public Event run(String line) {
		String[] words = line.trim().split(" +");
		CommandSender sender = words[0].equals("console") ? new CommandSender("console") : players.computeIfAbsent(words[0], Player::new);
		if(words[1].startsWith("/")) {
			String label = words[1].substring(1);
			if(((Map<?, ?>) description.get("commands")).containsKey(label)) {
				// The boolean from onCommand is ignored, whereas Bukkit shows the command's usage
				// when it is false.
				plugin.onCommand(sender, new Command(label), label, Arrays.copyOfRange(words, 2, words.length));
			} else {
				sender.sendMessage("Unknown command.");
			}
			return null;
		}
		Player player = (Player) sender;
		if(words[1].equals("op")) player.setOp(true);
		if(words[1].equals("inv")) System.out.println(player.getInventory());
		if(words.length < 3) return null;
		int slot = Integer.parseInt(words[2]);
		Event event = words[1].equals("use") ? new PlayerInteractEvent(player, player.getInventory().getItem(slot))
				: new InventoryClickEvent(player, (player.getOpenInventory() != null ? player.getOpenInventory() : player.getInventory()).getItem(slot));
		pluginManager.callEvent(event);
		return event;
	}

	public Player getPlayer(String name) {
		// Matches the exact name only, whereas Bukkit's getPlayer also accepts a name prefix.
		return players.get(name);
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}
}
