// Stand-in for Unethicalite's Combat (the game is not here): reads the stand-in world.
package net.unethicalite.api.game;

import net.unethicalite.api.GameWorld;

public final class Combat
{
	private Combat() {
	}

	public static int getCurrentHealth() {
		return GameWorld.hitpoints;
	}
}
