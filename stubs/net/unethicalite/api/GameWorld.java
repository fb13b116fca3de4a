// Stand-in for the game itself, which can't be reached here: the one world that the Unethicalite
// stand-ins read, set by the example and the tests, and the log of what the plug-in did in it.
// Only withdrawals and dialog closes change it; nothing else simulates the game.
package net.unethicalite.api;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.runelite.api.Item;
import net.runelite.api.Locatable;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.widgets.Widget;

public final class GameWorld
{
	public static final List<Item> INVENTORY = new ArrayList<>();
	public static final List<Item> BANK = new ArrayList<>();
	public static final List<TileObject> OBJECTS = new ArrayList<>();
	public static final List<NPC> NPCS = new ArrayList<>();
	public static final Map<Integer, Integer> VARBITS = new HashMap<>();
	// widgets by group << 16 | child
	public static final Map<Integer, Widget> WIDGETS = new HashMap<>();
	public static final List<String> LOG = new ArrayList<>();

	public static Player local = new Player();
	public static int hitpoints = 99;
	public static boolean bankOpen;
	public static boolean enterInputOpen;

	private GameWorld() {
	}

	public static void reset() {
		INVENTORY.clear();
		BANK.clear();
		OBJECTS.clear();
		NPCS.clear();
		VARBITS.clear();
		WIDGETS.clear();
		LOG.clear();
		local = new Player();
		hitpoints = 99;
		bankOpen = false;
		enterInputOpen = false;
	}

	public static void log(String line) {
		LOG.add(line);
	}

	// Puts count slots of an item into the inventory or the bank.
	public static void add(List<Item> slots, int id, int count, String... actions) {
		for (int i = 0; i < count; i++) {
			slots.add(new Item(id, actions));
		}
	}

	public static <T extends Locatable> T nearest(Collection<T> all, Locatable to, Predicate<? super T> filter) {
		return all.stream().filter(filter).min(Comparator.comparingInt(to::distanceTo)).orElse(null);
	}
}
