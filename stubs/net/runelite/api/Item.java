// Stand-in for RuneLite's Item (the client is not here): one inventory or bank slot with its
// actions; what is done with it is written to the stand-in world's log.
package net.runelite.api;

import java.util.Arrays;

import net.unethicalite.api.GameWorld;

public class Item
{
	private final int id;
	private final String[] actions;

	public Item(int id, String... actions) {
		this.id = id;
		this.actions = actions;
	}

	public int getId() {
		return id;
	}

	public boolean hasAction(String action) {
		return Arrays.asList(actions).contains(action);
	}

	/**
	 * Only writes to the log here; in the client, interact sends the action to the game.
	 */
	public void interact(String action) {
		GameWorld.log("interact item " + id + " action=" + action);
	}

	public void useOn(Item target) {
		GameWorld.log("use item " + id + " on item " + target.id);
	}
}
