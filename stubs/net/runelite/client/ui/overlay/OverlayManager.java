// Stand-in for RuneLite's OverlayManager (the client is not here): the overlays the client draws.
package net.runelite.client.ui.overlay;

import java.util.ArrayList;
import java.util.List;

public class OverlayManager
{
	private final List<OverlayPanel> overlays = new ArrayList<>();

	public void add(OverlayPanel overlay) {
		// Duplicates are kept; RuneLite's add refuses them.
		overlays.add(overlay);
	}

	public void remove(OverlayPanel overlay) {
		overlays.remove(overlay);
	}

	public List<OverlayPanel> getOverlays() {
		return overlays;
	}
}
