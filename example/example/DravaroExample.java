// The start: does the client's part for the plug-in and no more, over the stand-in world of
// stubs/. It builds the plug-in's injector, turns banking on, registers and starts the plug-in,
// posts game ticks over a scene by the bank and one by the brazier, printing each tick's current
// task and what the plug-in did, and draws the info box into target/dravaro-infobox.png.
package example;

import com.google.inject.Guice;
import com.google.inject.Injector;

import dravaro.tasks.LightBrazierTask;

import gg.normetro.dravaro.SquireDravaro;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import net.runelite.api.NPC;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameTick;
import net.runelite.api.widgets.Widget;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.ui.overlay.OverlayManager;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.unethicalite.api.GameWorld;

public final class DravaroExample
{
	/**
	 * Group the plug-in's options are stored under; main() and the tests' set() both write through
	 * it.
	 */
	public static final String CONFIG_GROUP = "squirewintertodt";

	/**
	 * Counts every tick posted by tick() across both scenes for the printed lines; it is never
	 * reset.
	 */
	private static int ticks;

	private DravaroExample() {
	}

	// As the client does for a plug-in: a child injector with the plug-in bound to its instance and
	// installed as a module, then the plug-in registered on the EventBus and started.
	public static Injector start(ConfigManager configManager) throws Exception {
		// Parent injector with the client's singletons: the caller's ConfigManager, so options can
		// be changed between ticks, and one EventBus and one OverlayManager, which toInstance
		// makes every getInstance call return.
		Injector client = Guice.createInjector(binder -> {
			binder.bind(ConfigManager.class).toInstance(configManager);
			binder.bind(EventBus.class).toInstance(new EventBus());
			binder.bind(OverlayManager.class).toInstance(new OverlayManager());
		});
		// Made with new and bound as an instance, so Guice injects its @Inject members when the
		// child injector is built, before startUp() uses them; install() also takes in its
		// bindings, since the plug-in is itself a Module.
		SquireDravaro plugin = new SquireDravaro();
		Injector injector = client.createChildInjector(binder -> {
			binder.bind(SquireDravaro.class).toInstance(plugin);
			binder.install(plugin);
		});
		// Registering on the same EventBus that tick() posts to is what delivers GameTick to the
		// plug-in; startUp() then builds the tasks.
		injector.getInstance(EventBus.class).register(plugin);
		plugin.startUp();
		return injector;
	}

	public static void main(String[] args) throws Exception {
		ConfigManager configManager = new ConfigManager();
		// Without this option BankTask returns false on every tick.
		configManager.setConfiguration(CONFIG_GROUP, "bank", true);
		Injector injector = start(configManager);
		SquireDravaro plugin = injector.getInstance(SquireDravaro.class);

		System.out.println("== By the bank, with an empty inventory");
		// Region (1638 >> 6) << 8 | (3946 >> 6) = 6461, not 6462, so the player counts as outside.
		GameWorld.local.setWorldLocation(new WorldPoint(1638, 3946, 0));
		GameWorld.OBJECTS.add(new TileObject(29321, "Bank chest", new WorldPoint(1640, 3944, 0), "Bank"));
		GameWorld.OBJECTS.add(new TileObject(29322, "Doors", new WorldPoint(1630, 3965, 0), "Enter"));
		// The default setup (dragon axe 6739, tinderbox 590, hammer 2347) plus ten of food 6685
		// with only a "Drink" action; four of them are withdrawn, and EatFoodTask later drinks
		// them.
		GameWorld.add(GameWorld.BANK, 6739, 1);
		GameWorld.add(GameWorld.BANK, 590, 1);
		GameWorld.add(GameWorld.BANK, 2347, 1);
		GameWorld.add(GameWorld.BANK, 6685, 10, "Drink");
		tick(injector, 3);
		System.out.println("(the bank opens)");
		GameWorld.bankOpen = true;
		tick(injector, 1);
		System.out.println("(the bank closes)");
		GameWorld.bankOpen = false;
		tick(injector, 3);

		System.out.println("== Inside, away from the east brazier, with four roots and an empty jug");
		GameWorld.OBJECTS.clear();
		GameWorld.local.setWorldLocation(new WorldPoint(1630, 3990, 0));
		// Packed id 396 << 16 | 7 matches GameState's points widget; getPoints() reads 120, so
		// getRootTarget() gives (500 - 120 + 24) / 25 = 16.
		GameWorld.WIDGETS.put(396 << 16 | 7, new Widget("Points<br>120"));
		// By the east brazier; RulesTest shows the side switching to WEST after ten ticks there
		// without an NPC with this id.
		GameWorld.NPCS.add(new NPC(LightBrazierTask.NPC_ID, new WorldPoint(1640, 3999, 0)));
		GameWorld.add(GameWorld.INVENTORY, 20695, 4);
		GameWorld.add(GameWorld.INVENTORY, 1935, 1);
		tick(injector, 1);
		System.out.println("(the player reaches the brazier and is hit)");
		GameWorld.local.setWorldLocation(new WorldPoint(1638, 3997, 0));
		GameWorld.OBJECTS.add(new TileObject(29312, "Brazier", new WorldPoint(1639, 3998, 0), "Light"));
		// 5 hitpoints is at or below the eat threshold (the tests eat at 6), so EatFoodTask, at
		// priority 100 and blocking, takes the tick.
		GameWorld.hitpoints = 5;
		tick(injector, 1);
		System.out.println("(the player has drunk)");
		GameWorld.hitpoints = 99;
		tick(injector, 1);
		System.out.println("(fletching turned on, with a knife)");
		// GameState adds knife 946 to the setup only while fletch is on.
		configManager.setConfiguration(CONFIG_GROUP, "fletch", true);
		GameWorld.add(GameWorld.INVENTORY, 946, 1);
		tick(injector, 1);
		System.out.println("(the round is over; the next one has not begun)");
		// A positive timer makes isWaitingForRound() true, so IdleTask acts.
		GameWorld.VARBITS.put(7980, 30);
		tick(injector, 1);
		System.out.println("(the food is gone)");
		// With no food, shouldLeave() holds through food == 0, and with banking on, BankTask walks
		// back to the entry point.
		GameWorld.INVENTORY.removeIf(item -> item.getId() == 6685);
		tick(injector, 1);

		// Renders each overlay the plug-in registered onto one 300 x 130 image whose pixels start
		// transparent.
		BufferedImage image = new BufferedImage(300, 130, BufferedImage.TYPE_INT_ARGB);
		Graphics2D graphics = image.createGraphics();
		for (OverlayPanel overlay : injector.getInstance(OverlayManager.class).getOverlays()) {
			overlay.render(graphics);
		}
		graphics.dispose();
		File file = new File("target/dravaro-infobox.png");
		// Creates target/ under the working directory so that ImageIO.write has a folder to write
		// into.
		file.getParentFile().mkdirs();
		ImageIO.write(image, "png", file);
		System.out.println("Info box drawn into " + file);
		// shutDown() removes the info box again, so this prints 0 overlays.
		plugin.shutDown();
		System.out.println("Stopped: " + injector.getInstance(OverlayManager.class).getOverlays().size() + " overlays");
	}

	/**
	 * Clears the log before each tick so that the printed list holds only that tick's actions. On
	 * a tick the manager sleeps through, the current task is not reset, so the previous name
	 * prints again with an empty list; when nothing acts it prints null.
	 */
	private static void tick(Injector injector, int count) {
		SquireDravaro plugin = injector.getInstance(SquireDravaro.class);
		for (int i = 0; i < count; i++) {
			GameWorld.LOG.clear();
			injector.getInstance(EventBus.class).post(new GameTick());
			System.out.println("tick " + ++ticks + ": " + plugin.getManager().getCurrentTask() + " " + GameWorld.LOG);
		}
	}
}
