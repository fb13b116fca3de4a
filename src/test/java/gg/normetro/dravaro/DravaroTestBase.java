/*
 * Gives every plug-in test the same start and a set of helpers, so each test only builds its
 * scene. startPlugin() runs before each test; the helpers then change options through the shared
 * ConfigManager, post ticks on the plug-in's EventBus, move the local player, write the points
 * widget and fill the inventory. Because GameWorld is static, all tests share it, and only the
 * reset at the start keeps them apart.
 */
package gg.normetro.dravaro;

import com.google.inject.Injector;

import dravaro.tasks.GameState;
import example.DravaroExample;

import java.util.ArrayList;
import java.util.List;

import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameTick;
import net.runelite.api.widgets.Widget;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.unethicalite.api.GameWorld;

import org.junit.Before;

// Starts the plug-in as the example does, over a fresh stand-in world.
public abstract class DravaroTestBase
{
	/**
	 * OUTSIDE lies in region 6461 and INSIDE in 6462; BY_EAST_BRAZIER is one tile diagonal from
	 * EAST's (1639, 3998).
	 */
	protected static final WorldPoint OUTSIDE = new WorldPoint(1638, 3946, 0);
	protected static final WorldPoint INSIDE = new WorldPoint(1630, 3990, 0);
	protected static final WorldPoint BY_EAST_BRAZIER = new WorldPoint(1638, 3997, 0);
	protected static final int FOOD = 6685;

	protected Injector injector;
	protected SquireDravaro plugin;
	protected GameState gameState;

	@Before
	public void startPlugin() throws Exception {
		// Clears the items, objects, widgets and varbits earlier tests left in the static lists.
		GameWorld.reset();
		// A ConfigManager with nothing set, so each test starts from the config defaults and sets
		// only what it needs.
		injector = DravaroExample.start(new ConfigManager());
		plugin = injector.getInstance(SquireDravaro.class);
		gameState = injector.getInstance(GameState.class);
	}

	protected void set(String key, Object value) {
		injector.getInstance(ConfigManager.class).setConfiguration(DravaroExample.CONFIG_GROUP, key, value);
	}

	// Posts a game tick and returns what the plug-in did in it.
	protected List<String> tick() {
		GameWorld.LOG.clear();
		injector.getInstance(EventBus.class).post(new GameTick());
		// Copied because the next tick clears GameWorld.LOG.
		return new ArrayList<>(GameWorld.LOG);
	}

	protected String current() {
		return plugin.getManager().getCurrentTask();
	}

	protected static void points(int points) {
		// Written in the form getPoints() parses, under the packed id of group 396, child 7.
		GameWorld.WIDGETS.put(396 << 16 | 7, new Widget("Points<br>" + points));
	}

	protected static void stand(WorldPoint point) {
		GameWorld.local.setWorldLocation(point);
	}

	// The default setup: dragon axe, tinderbox, hammer and four potions.
	protected static void giveSetup() {
		// Matches the defaults of getInventorySetup(), so the setup counts as complete and the
		// bank has nothing to add.
		GameWorld.add(GameWorld.INVENTORY, 6739, 1);
		GameWorld.add(GameWorld.INVENTORY, 590, 1);
		GameWorld.add(GameWorld.INVENTORY, 2347, 1);
		GameWorld.add(GameWorld.INVENTORY, FOOD, 4, "Drink");
	}
}
