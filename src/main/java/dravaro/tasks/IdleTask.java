/*
 * Acts without doing anything: returning true makes it the current task, and since it is not
 * blocking, the tick still goes on to any tasks after it.
 */
package dravaro.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

// Stays put while the round has not begun, or while out of food.
@TaskDesc(name = "Idling")
public class IdleTask extends Task
{
	private final GameState context;

	@Inject
	public IdleTask(GameState context) {
		this.context = context;
	}

	@Override
	public boolean run() {
		return context.isWaitingForRound() || context.getFoodCount() == 0;
	}
}
