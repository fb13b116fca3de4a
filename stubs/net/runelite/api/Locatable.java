// Stand-in for RuneLite's Locatable (the client is not here): anything that stands on a tile.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public interface Locatable
{
	WorldPoint getWorldLocation();

	default int distanceTo(Locatable other) {
		return getWorldLocation().distanceTo(other);
	}
}
