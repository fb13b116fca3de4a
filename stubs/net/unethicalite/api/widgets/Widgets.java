// Stand-in for Unethicalite's Widgets (the game is not here): reads the stand-in world.
package net.unethicalite.api.widgets;

import net.runelite.api.widgets.Widget;
import net.unethicalite.api.GameWorld;

public final class Widgets
{
	private Widgets() {
	}

	public static Widget get(int group, int child) {
		return GameWorld.WIDGETS.get(group << 16 | child);
	}
}
