// Stand-in for RuneLite's LineComponent (the client is not here): a left and a right-aligned text
// on one line; no text draws as empty.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.util.Objects;

public class LineComponent implements LayoutableRenderableEntity
{
	private final String left;
	private final String right;
	private Dimension preferredSize = new Dimension();

	private LineComponent(String left, String right) {
		this.left = Objects.toString(left, "");
		this.right = Objects.toString(right, "");
	}

	public static Builder builder() {
		return new Builder();
	}

	@Override
	public void setPreferredSize(Dimension preferredSize) {
		this.preferredSize = preferredSize;
	}

	@Override
	public Dimension render(Graphics2D graphics) {
		FontMetrics metrics = graphics.getFontMetrics();
		// Always white, unlike RuneLite, whose colours come from the builder and whose long text
		// wraps.
		graphics.setColor(Color.WHITE);
		graphics.drawString(left, 0, metrics.getAscent());
		graphics.drawString(right, preferredSize.width - metrics.stringWidth(right), metrics.getAscent());
		return new Dimension(preferredSize.width, metrics.getHeight());
	}

	public static class Builder
	{
		private String left;
		private String right;

		public Builder left(String left) {
			this.left = left;
			return this;
		}

		public Builder right(String right) {
			this.right = right;
			return this;
		}

		public LineComponent build() {
			return new LineComponent(left, right);
		}
	}
}
