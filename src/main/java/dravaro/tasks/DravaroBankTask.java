/*
 * Withdraws the inventory setup held in the shared GameState while the bank is open. When banking
 * is enabled, the bank is open and the inventory does not match, it returns the result of
 * withdraw; otherwise it returns false.
 */
package dravaro.tasks;

import com.google.inject.Inject;

import gg.normetro.api.InventorySetup;
import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.dravaro.SquireDravaroConfig;

import net.unethicalite.api.items.Bank;

@TaskDesc(name = "Handle banking", priority = 10, blocking = true)
public class DravaroBankTask extends Task
{
	private final SquireDravaroConfig config;
	private final GameState context;

	@Inject
	public DravaroBankTask(SquireDravaroConfig config, GameState context) {
		this.config = config;
		this.context = context;
	}

	@Override
	public boolean run() {
		if (!config.bank())
			return constants[0] != 0;
		if (!Bank.isOpen())
			return constants[0] != 0;

		InventorySetup setup = this.context.getInventorySetup();
		if (setup.matchesInventory())
			return constants[0] != 0;

		return setup.withdraw();
	}

	private static void initConstants() {
		constants = new int[1];
		constants[0] = 0;
	}

	private static int[] constants;

	static {
		initConstants();
	}
}
