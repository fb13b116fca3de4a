// Stand-in for RuneLite's TileObject (the client is not here): an object of the scene with its
// actions; an interaction is written to the stand-in world's log.
package net.runelite.api;

import java.util.Arrays;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.GameWorld;

public class TileObject implements Locatable
{
	private final int id;
	private final String name;
	private final WorldPoint worldLocation;
	private final String[] actions;

	public TileObject(int id, String name, WorldPoint worldLocation, String... actions) {
		this.id = id;
		this.name = name;
		this.worldLocation = worldLocation;
		this.actions = actions;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	@Override
	public WorldPoint getWorldLocation() {
		return worldLocation;
	}

	public boolean hasAction(String action) {
		return Arrays.asList(actions).contains(action);
	}

	public void interact(String action) {
		// Only appends to the log in this stub; Unethicalite sends the menu action to the game.
		GameWorld.log("interact object " + id + " action=" + action);
	}
}
