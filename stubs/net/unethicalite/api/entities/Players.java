// Stand-in for Unethicalite's Players (the game is not here): reads the stand-in world.
package net.unethicalite.api.entities;

import net.runelite.api.Player;
import net.unethicalite.api.GameWorld;

public final class Players
{
	private Players() {
	}

	public static Player getLocal() {
		return GameWorld.local;
	}
}
