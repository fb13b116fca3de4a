// Stand-in for RuneLite's Plugin (the client is not here): a Guice module that the client
// installs, then starts and stops.
package net.runelite.client.plugins;

import com.google.inject.Binder;
import com.google.inject.Module;

public abstract class Plugin implements Module
{
	@Override
	public void configure(Binder binder) {
	}

	public void startUp() throws Exception {
	}

	public void shutDown() throws Exception {
	}
}
