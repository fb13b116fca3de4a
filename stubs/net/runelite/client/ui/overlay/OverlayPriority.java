// Stand-in for RuneLite's OverlayPriority (the client is not here): the overlay priority the plug-in picks.
package net.runelite.client.ui.overlay;

public enum OverlayPriority
{
	MED
}
