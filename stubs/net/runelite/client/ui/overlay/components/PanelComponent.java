// Stand-in for RuneLite's PanelComponent (the client is not here): a background with its children
// drawn one under another inside the border.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

public class PanelComponent implements LayoutableRenderableEntity
{
	private static final Color BACKGROUND = new Color(70, 61, 50, 156);
	private static final int GAP = 2;

	private final List<LayoutableRenderableEntity> children = new ArrayList<>();
	private Rectangle border = new Rectangle();
	private Dimension preferredSize = new Dimension(129, 0);

	public List<LayoutableRenderableEntity> getChildren() {
		return children;
	}

	// x, y, width and height are the left, top, right and bottom insets.
	public void setBorder(Rectangle border) {
		this.border = border;
	}

	@Override
	public void setPreferredSize(Dimension preferredSize) {
		this.preferredSize = preferredSize;
	}

	@Override
	public Dimension render(Graphics2D graphics) {
		// Each child takes one font height plus GAP, unlike RuneLite, which stacks children by the
		// heights their render returns.
		int lineHeight = graphics.getFontMetrics().getHeight() + GAP;
		Dimension size = new Dimension(preferredSize.width, border.y + children.size() * lineHeight + border.height);
		graphics.setColor(BACKGROUND);
		graphics.fillRect(0, 0, size.width, size.height);
		int y = border.y;
		for (LayoutableRenderableEntity child : children) {
			child.setPreferredSize(new Dimension(size.width - border.x - border.width, 0));
			graphics.translate(border.x, y);
			child.render(graphics);
			graphics.translate(-border.x, -y);
			y += lineHeight;
		}
		return size;
	}
}
