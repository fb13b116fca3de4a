// Stand-in for Unethicalite's Inventory (the game is not here): reads the stand-in world.
package net.unethicalite.api.items;

import java.util.Arrays;
import java.util.stream.Stream;

import net.runelite.api.Item;
import net.unethicalite.api.GameWorld;

public final class Inventory
{
	private Inventory() {
	}

	public static Item getFirst(int... ids) {
		return matching(ids).findFirst().orElse(null);
	}

	public static boolean contains(int... ids) {
		return getFirst(ids) != null;
	}

	public static int getCount(int... ids) {
		return (int) matching(ids).count();
	}

	private static Stream<Item> matching(int... ids) {
		return GameWorld.INVENTORY.stream().filter(item -> Arrays.stream(ids).anyMatch(id -> id == item.getId()));
	}
}
