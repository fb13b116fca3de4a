// Stand-in for RuneLite's LayoutableRenderableEntity (the client is not here): a component drawn
// at the graphics' origin within its preferred width, returning the size it took.
package net.runelite.client.ui.overlay.components;

import java.awt.Dimension;
import java.awt.Graphics2D;

public interface LayoutableRenderableEntity
{
	Dimension render(Graphics2D graphics);

	void setPreferredSize(Dimension preferredSize);
}
