// Stand-in for RuneLite's GameTick event (the client is not here): posted once a game tick.
package net.runelite.api.events;

public class GameTick
{
}
