// Stand-in for the maker's TaskManager (the framework is not served here): makes the plug-in's
// tasks with its injector, highest priority first and ties in list order, and runs them each tick
// unless asleep. A task that acts is the current task and, if blocking, ends the tick; one that
// throws is logged, also to the stand-in world's log, and the tick goes on.
package gg.normetro.client.plugins.fw;

import com.google.inject.Injector;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.runelite.client.eventbus.EventBus;
import net.unethicalite.api.GameWorld;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TaskManager
{
	private static final Logger log = LoggerFactory.getLogger(TaskManager.class);

	private final List<Task> tasks = new ArrayList<>();
	private EventBus eventBus;
	private String currentTask;
	private int sleepTicks;

	public void start(Injector injector, Class<?>[] types) {
		eventBus = injector.getInstance(EventBus.class);
		for (Class<?> type : types) {
			Task task = (Task) injector.getInstance(type);
			task.manager = this;
			tasks.add(task);
		}
		tasks.sort(Comparator.comparingInt((Task task) -> describe(task).priority()).reversed());
		for (Task task : tasks) {
			if (describe(task).register()) {
				eventBus.register(task);
			}
		}
	}

	public void stop() {
		tasks.forEach(eventBus::unregister);
		tasks.clear();
		currentTask = null;
		sleepTicks = 0;
	}

	public void tick() {
		if (sleepTicks > 0) {
			sleepTicks--;
			return;
		}
		currentTask = null;
		for (Task task : tasks) {
			TaskDesc desc = describe(task);
			try {
				if (!task.run()) {
					continue;
				}
				currentTask = desc.name();
				if (desc.blocking()) {
					return;
				}
			} catch (RuntimeException e) {
				log.warn("Task {} failed", desc.name(), e);
				GameWorld.log("error in " + desc.name() + ": " + e.getClass().getSimpleName());
			}
		}
	}

	void sleep(int ticks) {
		sleepTicks = ticks;
	}

	public String getCurrentTask() {
		return currentTask;
	}

	private static TaskDesc describe(Task task) {
		return task.getClass().getAnnotation(TaskDesc.class);
	}
}
