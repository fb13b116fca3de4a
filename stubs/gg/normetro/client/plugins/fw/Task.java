// Stand-in for the maker's Task (the framework is not served here): run() returns whether the task
// acted; sleep(ticks) lets no task run for that many ticks, and sleep(0) ends a wait.
package gg.normetro.client.plugins.fw;

public abstract class Task
{
	TaskManager manager;

	public abstract boolean run();

	protected void sleep(int ticks) {
		manager.sleep(ticks);
	}
}
