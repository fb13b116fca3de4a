// Stand-in for RuneLite's ColorScheme (the client is not here): the colours the overlays use.
package net.runelite.client.ui;

import java.awt.Color;

public final class ColorScheme
{
	public static final Color BRAND_ORANGE = new Color(220, 138, 0);

	private ColorScheme() {
	}
}
