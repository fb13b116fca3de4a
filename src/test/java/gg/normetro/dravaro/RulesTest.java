/*
 * Checks one rule or branch per test: each test builds a scene in GameWorld, posts ticks and
 * compares the logged actions, the current task's name or GameState's answers. Expected lists are
 * exact, so an empty list means nothing was logged on that tick, whether a task waited, the
 * manager slept or no task applied.
 */
package gg.normetro.dravaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import dravaro.tasks.AxeType;
import dravaro.tasks.BrazierLocation;

import java.awt.image.BufferedImage;
import java.util.List;
import java.util.Map;

import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.GameWorld;

import org.junit.Test;

// The rules and branches that the tasks rest on.
public class RulesTest extends DravaroTestBase
{
	/**
	 * With 3 hitpoints and the bank open holding a tinderbox, only the drink is logged, since
	 * EatFoodTask blocks the rest of the tick.
	 */
	@Test
	public void eatingComesFirstAndBlocksAndSleepSkipsTicks() {
		set("bank", true);
		stand(OUTSIDE);
		GameWorld.hitpoints = 3;
		GameWorld.add(GameWorld.INVENTORY, FOOD, 1, "Drink");
		GameWorld.bankOpen = true;
		GameWorld.add(GameWorld.BANK, 590, 1);
		assertEquals(List.of("interact item 6685 action=Drink"), tick());

		GameWorld.hitpoints = 99;
		GameWorld.bankOpen = false;
		GameWorld.OBJECTS.add(new TileObject(29321, "Bank chest", new WorldPoint(1640, 3944, 0)));
		// The chest is used once, two ticks follow with nothing logged while the manager sleeps,
		// and the fourth tick acts again.
		assertEquals(1, tick().size());
		assertEquals(List.of(), tick());
		assertEquals(List.of(), tick());
		assertEquals(1, tick().size());
	}

	@Test
	public void setupComesFromConfigDefaultsElseStoredValues() {
		// Defaults give dragon axe 6739, tinderbox, hammer and four of 6685; after the changes the
		// rune axe 1359, knife 946 and six of 379 appear. Map equality ignores the order of
		// entries.
		assertEquals(Map.of(6739, 1, 590, 1, 2347, 1, FOOD, 4), gameState.getInventorySetup());
		set("axe", AxeType.RUNE);
		set("fletch", true);
		set("foodId", 379);
		set("foodAmount", 6);
		assertEquals(Map.of(1359, 1, 946, 1, 590, 1, 2347, 1, 379, 6), gameState.getInventorySetup());
	}

	@Test
	public void withdrawsOnlyWhatIsShortAndWhatTheBankHas() {
		set("bank", true);
		stand(OUTSIDE);
		GameWorld.bankOpen = true;
		GameWorld.add(GameWorld.INVENTORY, 6739, 1);
		GameWorld.add(GameWorld.INVENTORY, FOOD, 2);
		GameWorld.add(GameWorld.BANK, 590, 1);
		GameWorld.add(GameWorld.BANK, FOOD, 10);
		// Axe held; tinderbox short by one and in the bank; hammer short but not in the bank, so
		// skipped; food short by 4 - 2 = 2.
		assertEquals(List.of("withdraw 590 x1", "withdraw 6685 x2"), tick());
		// The hammer is still missing and the bank has none, so nothing acts, and the null current
		// task shows the manager is not sleeping either.
		assertEquals(List.of(), tick());
		assertNull(current());
	}

	@Test
	public void leavesWhenWaitingWithTooLittleFood() {
		set("bank", true);
		set("minimalFood", 3);
		stand(INSIDE);
		GameWorld.VARBITS.put(7980, 20);
		GameWorld.add(GameWorld.INVENTORY, FOOD, 2);
		// minimalFood 3 with the timer at 20: two food is below it and leads to the walk out,
		// while three is not, so IdleTask is left as current.
		assertEquals(List.of("walkTo (1630, 3963, 0)"), tick());

		GameWorld.add(GameWorld.INVENTORY, FOOD, 1);
		assertEquals(List.of(), tick());
		assertEquals("Idling", current());

		GameWorld.VARBITS.clear();
		GameWorld.INVENTORY.remove(0);
		// With the round running and some food left, neither leaving nor idling applies.
		assertEquals(List.of(), tick());
	}

	@Test
	public void rootTargetCountsKindlingStillNeeded() {
		// 0 points without a widget: (500 + 24) / 25 = 20 kindling.
		assertEquals(20, gameState.getRootTarget());
		points(480);
		assertEquals(1, gameState.getRootTarget());
		points(500);
		assertEquals(0, gameState.getRootTarget());
	}

	@Test
	public void fletchingStopsAtItsLimits() {
		// Beside the east brazier with a knife and two roots; fletching is still off, so nothing
		// is logged.
		stand(BY_EAST_BRAZIER);
		giveSetup();
		GameWorld.add(GameWorld.INVENTORY, 946, 1);
		GameWorld.add(GameWorld.INVENTORY, 20695, 2);
		assertEquals(List.of(), tick());

		set("fletch", true);
		// At 480 points the target is (500 - 480 + 24) / 25 = 1, under the two roots carried, and
		// no fletch is logged.
		points(480);
		assertEquals(List.of(), tick());
		// At 460 the target becomes 64 / 25 = 2; the steps then carry a kindling, play animation
		// 1248 and stand away from the brazier, and only the last, moving while away, logs a
		// fletch.
		points(460);
		GameWorld.add(GameWorld.INVENTORY, 20696, 1);
		assertEquals(List.of(), tick());
		GameWorld.INVENTORY.removeIf(item -> item.getId() == 20696);
		GameWorld.local.setAnimation(1248);
		assertEquals(List.of(), tick());
		GameWorld.local.setAnimation(-1);
		stand(INSIDE);
		assertEquals(List.of(), tick());
		GameWorld.local.setMoving(true);
		assertEquals(List.of("use item 20695 on item 946"), tick());
	}

	@Test
	public void lightingWaitsWhileBusyOrMovingAndMovesOnWhenNoPyromancer() {
		stand(INSIDE);
		GameWorld.add(GameWorld.INVENTORY, 20695, 4);
		GameWorld.local.setAnimation(1248);
		// Animation 1248, and then movement, each keep LightBrazierTask current without logging
		// anything.
		assertEquals(List.of(), tick());
		assertEquals("Lighting Brazier", current());
		GameWorld.local.setAnimation(-1);
		GameWorld.local.setMoving(true);
		assertEquals(List.of(), tick());

		GameWorld.INVENTORY.clear();
		giveSetup();
		stand(BY_EAST_BRAZIER);
		// Beside the east brazier with no brazier object and no NPC_ID NPC, nine ticks keep EAST
		// and the tenth turns the side to WEST, which only resetBrazier() can do.
		for (int i = 0; i < 9; i++) {
			tick();
		}
		assertEquals(BrazierLocation.EAST, gameState.getBrazierLocation());
		tick();
		assertEquals(BrazierLocation.WEST, gameState.getBrazierLocation());
	}

	@Test
	public void enteringClosesDialogAndWalksWhenNoDoorsAreNear() {
		set("bank", true);
		stand(OUTSIDE);
		giveSetup();
		GameWorld.enterInputOpen = true;
		// With the setup held and an enter prompt open, the dialog is closed and, with no doors
		// object near, the walk to (1630, 3963, 0) follows in the same tick; the next tick logs
		// nothing.
		assertEquals(List.of("close dialog", "walk (1630, 3963, 0)"), tick());
		assertEquals(List.of(), tick());
	}

	@Test
	public void cratesOpenOnlyWhenConfiguredAndBankIsWalkedToWhenNoChestIsNear() {
		set("bank", true);
		stand(OUTSIDE);
		GameWorld.add(GameWorld.INVENTORY, 20703, 1);
		// Holding item 20703 with openCrates off, the plug-in walks toward the chest tile; once
		// openCrates is set, the item is used first.
		assertEquals(List.of("walkTo (1635, 3944, 0)"), tick());
		set("openCrates", true);
		assertTrue(tick().get(0).startsWith("interact item 20703 "));
	}

	@Test
	public void infoBoxDrawsNothingWhilePaintIsDisabled() {
		plugin.setPaintDisabled(true);
		BufferedImage image = new BufferedImage(300, 200, BufferedImage.TYPE_INT_ARGB);
		// With paint disabled, the info box's render() returns null.
		assertNull(injector.getInstance(OverlayManager.class).getOverlays().get(0).render(image.createGraphics()));
	}
}
