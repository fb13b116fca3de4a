/*
 * Eats or drinks the configured food once hitpoints fall to the configured threshold or below. At
 * priority 100 and blocking, it runs before every other task and ends the tick when it acts; with
 * no such food held it returns false, so lower tasks still run.
 */
package dravaro.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.dravaro.SquireDravaroConfig;

import net.runelite.api.Item;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Eating food", priority = 100, blocking = true)
public class EatFoodTask extends Task
{
	private static final String EAT = "Eat";
	private static final String DRINK = "Drink";

	private final SquireDravaroConfig config;

	@Inject
	public EatFoodTask(SquireDravaroConfig config) {
		this.config = config;
	}

	@Override
	public boolean run() {
		if (Combat.getCurrentHealth() > config.eatAtHp()) {
			return false;
		}

		Item food = Inventory.getFirst(config.foodId());
		if (food == null) {
			return false;
		}

		// Food with neither action still gets "Drink"; the tests' potions carry only "Drink",
		// while food 379 given "Eat" is eaten.
		food.interact(food.hasAction(EAT) ? EAT : DRINK);
		return true;
	}
}
