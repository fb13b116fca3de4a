// Stand-in for RuneLite's Config (the client is not here): the type of a plug-in's settings.
package net.runelite.client.config;

public interface Config
{
}
