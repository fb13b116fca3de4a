// Stand-in for RuneLite's WorldPoint (the client is not here): a tile of the game world.
package net.runelite.api.coords;

import net.runelite.api.Locatable;

public class WorldPoint implements Locatable
{
	private final int x;
	private final int y;
	private final int plane;

	public WorldPoint(int x, int y, int plane) {
		this.x = x;
		this.y = y;
		this.plane = plane;
	}

	public int getPlane() {
		return plane;
	}

	// A region is a square of 64 by 64 tiles.
	public int getRegionID() {
		return ((x >> 6) << 8) | (y >> 6);
	}

	@Override
	public WorldPoint getWorldLocation() {
		return this;
	}

	// The larger of the x and y distances.
	@Override
	public int distanceTo(Locatable other) {
		WorldPoint point = other.getWorldLocation();
		// Ignores the plane, unlike RuneLite, which returns Integer.MAX_VALUE for points on
		// different planes.
		return Math.max(Math.abs(x - point.x), Math.abs(y - point.y));
	}

	@Override
	public String toString() {
		return "(" + x + ", " + y + ", " + plane + ")";
	}
}
