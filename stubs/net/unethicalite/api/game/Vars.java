// Stand-in for Unethicalite's Vars (the game is not here): reads the stand-in world.
package net.unethicalite.api.game;

import net.unethicalite.api.GameWorld;

public final class Vars
{
	private Vars() {
	}

	public static int getBit(int id) {
		return GameWorld.VARBITS.getOrDefault(id, 0);
	}
}
