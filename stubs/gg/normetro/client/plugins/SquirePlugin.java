// Stand-in for the maker's SquirePlugin (the framework is not served here): a plug-in whose tasks
// the TaskManager runs on each game tick between startUp() and shutDown().
package gg.normetro.client.plugins;

import com.google.inject.Inject;
import com.google.inject.Injector;

import gg.normetro.client.plugins.fw.TaskManager;

import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.Plugin;

public abstract class SquirePlugin extends Plugin
{
	private final TaskManager manager = new TaskManager();
	@Inject
	private Injector injector;
	private boolean paintDisabled;

	protected abstract Class<?>[] tasks();

	protected abstract void onStart();

	protected abstract void onStop();

	@Override
	public void startUp() {
		manager.start(injector, tasks());
		onStart();
	}

	@Override
	public void shutDown() {
		onStop();
		manager.stop();
	}

	@Subscribe
	public void onGameTick(GameTick event) {
		manager.tick();
	}

	public TaskManager getManager() {
		return manager;
	}

	public boolean isPaintDisabled() {
		return paintDisabled;
	}

	public void setPaintDisabled(boolean paintDisabled) {
		this.paintDisabled = paintDisabled;
	}
}
