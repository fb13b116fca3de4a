// Stand-in for RuneLite's NPC (the client is not here): an id on a tile.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class NPC implements Locatable
{
	private final int id;
	private final WorldPoint worldLocation;

	public NPC(int id, WorldPoint worldLocation) {
		this.id = id;
		this.worldLocation = worldLocation;
	}

	public int getId() {
		return id;
	}

	@Override
	public WorldPoint getWorldLocation() {
		return worldLocation;
	}
}
