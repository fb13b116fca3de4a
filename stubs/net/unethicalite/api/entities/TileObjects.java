// Stand-in for Unethicalite's TileObjects (the game is not here): searches the stand-in world.
package net.unethicalite.api.entities;

import java.util.Arrays;
import java.util.function.Predicate;

import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.GameWorld;

public final class TileObjects
{
	private TileObjects() {
	}

	// The nearest to the local player of the objects with one of these ids.
	public static TileObject getNearest(int... ids) {
		return GameWorld.nearest(GameWorld.OBJECTS, GameWorld.local,
				object -> Arrays.stream(ids).anyMatch(id -> id == object.getId()));
	}

	public static TileObject getNearest(WorldPoint to, Predicate<TileObject> filter) {
		return GameWorld.nearest(GameWorld.OBJECTS, to, filter);
	}
}
