// Stand-in for Unethicalite's Movement (the game is not here): a walk is written to the log.
package net.unethicalite.api.movement;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.GameWorld;

public final class Movement
{
	private Movement() {
	}

	public static void walk(WorldPoint destination) {
		// Only logs; Unethicalite's walk sends the move to the game.
		GameWorld.log("walk " + destination);
	}

	public static void walkTo(WorldPoint destination) {
		GameWorld.log("walkTo " + destination);
	}

	// A new walk is due once the player stands still.
	public static boolean shouldWalk() {
		return !GameWorld.local.isMoving();
	}
}
