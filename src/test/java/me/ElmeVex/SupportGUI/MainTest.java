/*
 * Drives the plugin through Server, which loads it from plugin.yml and replays typed lines such as
 * "alex click 4" as commands or events. Before each test a fresh server has alex run /help, so the
 * support menu is already open. Results are read from inventories, event cancel flags and the
 * messages each sender received.
 */
package me.ElmeVex.SupportGUI;

import static org.bukkit.ChatColor.*;
import static org.junit.Assert.*;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.junit.Before;
import org.junit.Test;

public class MainTest {
	private Server server;
	private Player alex;

	@Before
	public void start() throws Exception {
		server = new Server();
		server.run("alex /help");
		alex = server.getPlayer("alex");
	}

	/**
	 * Returns the last line's event, or null when that line was a command.
	 */
	private Event play(String... lines) {
		Event event = null;
		for(String line : lines) event = server.run(line);
		return event;
	}

	private static String names(Inventory inv, int... slots) {
		String names = "";
		for(int slot : slots) names += inv.getItem(slot).getItemMeta().getDisplayName();
		return names;
	}

	@Test
	public void helpOpensPriorityMenu() {
		assertEquals("" + BOLD + GOLD + "Support", alex.getOpenInventory().getTitle());
		assertEquals(GREEN + "Priority: low" + GOLD + "Priority: medium" + RED + "Priority: high", names(alex.getOpenInventory(), 1, 4, 7));
		// No assertion here: this only checks that /help from the console, which is not a Player,
		// throws nothing.
		server.run("console /help");
	}

	@Test
	public void pickingPriorityGivesTicket() {
		assertFalse(play("alex click 0").isCancelled());
		for(int slot = 1; slot < 9; slot += 3) {
			assertTrue(play("alex /help", "alex click " + slot).isCancelled());
			assertNull(alex.getOpenInventory());
		}
		assertEquals(GREEN + "Ticket: Low" + GOLD + "Ticket: Medium" + RED + "Ticket: High", names(alex.getInventory(), 0, 1, 2));
	}

	@Test
	public void usingTicketOpensCategoryMenu() {
		alex.getInventory().setItem(8, alex.getOpenInventory().getItem(1));
		assertFalse(play("alex use 8").isCancelled());
		for(int slot = 1; slot < 9; slot += 3) {
			// Integer division maps menu slots 1, 4 and 7 to inventory slots 0, 1 and 2, where the
			// new tickets are expected.
			assertTrue(play("alex /help", "alex click " + slot, "alex use " + slot / 3).isCancelled());
			assertEquals(GREEN + "Hacks" + GOLD + "Bug" + RED + "Other", names(alex.getOpenInventory(), 1, 4, 7));
		}
	}

	@Test
	public void pickingCategorySendsTicket() {
		play("staff op", "bob inv", "alex click 1", "alex /help", "alex click 7");
		// Round i uses the ticket in slot 0: first the Low one from the setup line, then the
		// Medium ticket that each round's last line puts back there, while High stays in slot 1.
		String[] categories = {"Hacks. " + GREEN + "Ticket: Low", "Bug. " + GOLD + "Ticket: Medium", "Other. " + GOLD + "Ticket: Medium"};
		for(int i = 0; i < 3; i++) {
			assertTrue(play("alex use 0", "alex click " + (1 + 3 * i)).isCancelled());
			assertNull(alex.getOpenInventory());
			assertNull(alex.getInventory().getItem(0));
			String support = GOLD + "Support >> " + RED;
			assertEquals(support + "Your support ticket has been sent.", alex.messages.get(i));
			assertEquals(support + "alex has sent a support ticket! Category: " + categories[i], server.getPlayer("staff").messages.get(i));
			play("alex /help", "alex click 4");
		}
		assertEquals(RED + "Ticket: High" + GOLD + "Ticket: Medium", names(alex.getInventory(), 1, 0));
		// bob never ran op, so he must receive no staff notice.
		assertTrue(server.getPlayer("bob").messages.isEmpty());
	}
}
