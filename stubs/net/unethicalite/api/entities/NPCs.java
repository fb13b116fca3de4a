// Stand-in for Unethicalite's NPCs (the game is not here): searches the stand-in world.
package net.unethicalite.api.entities;

import java.util.function.Predicate;

import net.runelite.api.NPC;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.GameWorld;

public final class NPCs
{
	private NPCs() {
	}

	public static NPC getNearest(WorldPoint to, Predicate<NPC> filter) {
		return GameWorld.nearest(GameWorld.NPCS, to, filter);
	}
}
