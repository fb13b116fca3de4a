/*
 * The two braziers' tiles; GameState.resetBrazier() steps through them in declaration order,
 * wrapping from EAST back to WEST.
 */
package dravaro.tasks;

import net.runelite.api.coords.WorldPoint;

public enum BrazierLocation
{
	WEST(new WorldPoint(1621, 3998, 0)),
	EAST(new WorldPoint(1639, 3998, 0));

	private final WorldPoint position;

	BrazierLocation(WorldPoint position) {
		this.position = position;
	}

	public WorldPoint getPosition() {
		return position;
	}
}
