// Stand-in for Unethicalite's Bank (the game is not here): a withdrawal moves slots of the
// stand-in world's bank into its inventory and is written to the log.
package net.unethicalite.api.items;

import java.util.Iterator;

import net.runelite.api.Item;
import net.unethicalite.api.GameWorld;

public final class Bank
{
	private Bank() {
	}

	public static boolean isOpen() {
		return GameWorld.bankOpen;
	}

	public static boolean contains(int id) {
		return GameWorld.BANK.stream().anyMatch(item -> item.getId() == id);
	}

	public static void withdraw(int id, int amount) {
		GameWorld.log("withdraw " + id + " x" + amount);
		Iterator<Item> slots = GameWorld.BANK.iterator();
		// Moves up to amount matching slots with no open-bank check or 28-slot cap.
		for (int taken = 0; taken < amount && slots.hasNext(); ) {
			Item item = slots.next();
			if (item.getId() == id) {
				slots.remove();
				GameWorld.INVENTORY.add(item);
				taken++;
			}
		}
	}
}
