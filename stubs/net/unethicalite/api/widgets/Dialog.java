// Stand-in for Unethicalite's Dialog (the game is not here): the enter-input dialog of the
// stand-in world; closing it is written to the log.
package net.unethicalite.api.widgets;

import net.unethicalite.api.GameWorld;

public final class Dialog
{
	private Dialog() {
	}

	public static boolean isEnterInputOpen() {
		return GameWorld.enterInputOpen;
	}

	public static void close() {
		GameWorld.enterInputOpen = false;
		GameWorld.log("close dialog");
	}
}
