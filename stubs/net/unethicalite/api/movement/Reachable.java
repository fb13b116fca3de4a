// Stand-in for Unethicalite's Reachable (the game is not here): the stand-in world has no walls,
// so all that stands on the player's plane can be reached.
package net.unethicalite.api.movement;

import net.runelite.api.Locatable;
import net.unethicalite.api.GameWorld;

public final class Reachable
{
	private Reachable() {
	}

	public static boolean isInteractable(Locatable target) {
		return target.getWorldLocation().getPlane() == GameWorld.local.getWorldLocation().getPlane();
	}
}
