/*
 * Shared singleton view of the game for the tasks: it reads the player's region, the round-timer
 * varbit, the points widget and the inventory, and keeps its own tick count from GameTick events
 * while it is registered. Tasks call recordAction() after acting so that isBusy() holds for the
 * next ticks, and resetBrazier() to give up one side for the other. The configured axe, food and
 * fletching choice become the InventorySetup that banking withdraws.
 */
package dravaro.tasks;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.api.InventorySetup;
import gg.normetro.dravaro.SquireDravaroConfig;

import net.runelite.api.events.GameTick;
import net.runelite.api.widgets.Widget;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.widgets.Widgets;

@Singleton
public class GameState
{
	/**
	 * RuneLite's region id is ((x >> 6) << 8) | (y >> 6): (1630, 3990) gives 25 << 8 | 62 = 6462,
	 * while (1638, 3946) by the bank gives 6461.
	 */
	private static final int DRAVARO_REGION = 6462;
	private static final int ROUND_TIMER_VARBIT = 7980;
	private static final int POINTS_GROUP = 396;
	private static final int POINTS_CHILD = 7;
	private static final String POINTS_SEPARATOR = "<br>";
	private static final int TARGET_POINTS = 500;
	private static final int KINDLING_POINTS = 25;
	private static final int BRUMA_ROOT = 20695;
	private static final int BRUMA_KINDLING = 20696;
	private static final int KNIFE = 946;
	private static final int TINDERBOX = 590;
	private static final int HAMMER = 2347;
	private static final int IDLE_ANIMATION = -1;
	private static final int BUSY_TICKS = 2;

	private final SquireDravaroConfig config;
	private int ticks;
	/**
	 * Ticks start at 0, so ticks <= -1 never holds and nothing counts as busy before the first
	 * recordAction().
	 */
	private int busyUntilTick = -1;
	private BrazierLocation brazierLocation;

	@Inject
	public GameState(SquireDravaroConfig config) {
		this.config = config;
	}

	@Subscribe
	public void onGameTick(GameTick event) {
		ticks++;
	}

	public boolean isInsideDravaro() {
		return Players.getLocal().getWorldLocation().getRegionID() == DRAVARO_REGION;
	}

	public boolean isWaitingForRound() {
		// Any positive timer value counts as waiting between rounds; zero counts as a running
		// round.
		return isInsideDravaro() && Vars.getBit(ROUND_TIMER_VARBIT) > 0;
	}

	public boolean isActive() {
		return isInsideDravaro() && !isWaitingForRound();
	}

	public int getPoints() {
		Widget widget = Widgets.get(POINTS_GROUP, POINTS_CHILD);
		if (widget == null) {
			return 0;
		}
		String text = widget.getText();
		// Takes the number after the first "<br>": "Points<br>120" gives 120.
		return Integer.parseInt(text.substring(text.indexOf(POINTS_SEPARATOR) + POINTS_SEPARATOR.length()));
	}

	public int getFoodCount() {
		return Inventory.getCount(config.foodId());
	}

	// Bruma roots and kindling carried.
	public int getCount() {
		return Inventory.getCount(BRUMA_ROOT, BRUMA_KINDLING);
	}

	// How many kindling still reach the target points.
	public int getRootTarget() {
		// Ceiling division by 25: with no widget the points read 0, giving (500 + 24) / 25 = 20;
		// 480 points give 44 / 25 = 1; 500 give 24 / 25 = 0.
		return (TARGET_POINTS - getPoints() + KINDLING_POINTS - 1) / KINDLING_POINTS;
	}

	public boolean shouldLeave() {
		int food = getFoodCount();
		// Only inside the area: leave with no food at all, or between rounds with less than
		// minimalFoodStart; with that at 3, two food leaves and three stays.
		return isInsideDravaro() && (food == 0 || (isWaitingForRound() && food < config.minimalFoodStart()));
	}

	public void recordAction() {
		// Recording at tick t keeps isBusy() true through tick t + 2: recorded at 0, it is still
		// busy after two ticks and free after the third.
		busyUntilTick = ticks + BUSY_TICKS;
	}

	public boolean isBusy() {
		return Players.getLocal().getAnimation() != IDLE_ANIMATION || ticks <= busyUntilTick;
	}

	public BrazierLocation getBrazierLocation() {
		// Until the first resetBrazier() this follows the configured side; afterwards the stored
		// side wins over later config changes.
		return brazierLocation != null ? brazierLocation : config.side();
	}

	// Moves on to the next brazier.
	public void resetBrazier() {
		BrazierLocation[] locations = BrazierLocation.values();
		// EAST has ordinal 1, so (1 + 1) % 2 = 0 picks WEST, and WEST moves to EAST.
		brazierLocation = locations[(getBrazierLocation().ordinal() + 1) % locations.length];
	}

	/**
	 * Insertion order is kept and is the order withdraw() takes items in: axe, knife, tinderbox,
	 * hammer, food, as the withdrawsSetup test logs.
	 */
	public InventorySetup getInventorySetup() {
		InventorySetup setup = new InventorySetup();
		setup.put(config.axe().getItemId(), 1);
		if (config.fletch()) {
			setup.put(KNIFE, 1);
		}
		setup.put(TINDERBOX, 1);
		setup.put(HAMMER, 1);
		setup.put(config.foodId(), config.foodAmount());
		return setup;
	}
}
