// Stand-in for RuneLite's Widget (the client is not here): an interface component's text.
package net.runelite.api.widgets;

public class Widget
{
	private final String text;

	public Widget(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}
}
