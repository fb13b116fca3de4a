// Stand-in for RuneLite's OverlayPosition (the client is not here): the overlay position the plug-in picks.
package net.runelite.client.ui.overlay;

public enum OverlayPosition
{
	ABOVE_CHATBOX_RIGHT
}
