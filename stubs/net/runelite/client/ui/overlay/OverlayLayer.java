// Stand-in for RuneLite's OverlayLayer (the client is not here): the overlay layer the plug-in picks.
package net.runelite.client.ui.overlay;

public enum OverlayLayer
{
	ALWAYS_ON_TOP
}
