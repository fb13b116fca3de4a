/*
 * Sends the player back out to restock. It acts only when banking is on and
 * GameState.shouldLeave() holds, and then walks to DravaroEnterAreaTask's entry point, which the
 * tests log as (1630, 3963, 0). Being blocking at priority 3, it ends the tick once it walks,
 * which is why it wins over IdleTask when both apply.
 */
package dravaro.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.dravaro.SquireDravaroConfig;

import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Leaving to bank", priority = 3, blocking = true)
public class BankTask extends Task
{
	private final GameState context;
	private final SquireDravaroConfig config;

	@Inject
	public BankTask(GameState context, SquireDravaroConfig config) {
		this.context = context;
		this.config = config;
	}

	@Override
	public boolean run() {
		if (!config.bank() || !context.shouldLeave()) {
			return false;
		}

		Movement.walkTo(DravaroEnterAreaTask.entryPoint);
		return true;
	}
}
