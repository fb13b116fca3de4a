// Stand-in for RuneLite's ChatMessage event (the client is not here).
package net.runelite.api.events;

public class ChatMessage
{
	private final String message;

	public ChatMessage(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}
}
