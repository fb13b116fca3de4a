/*
 * Runs each behaviour of the plug-in end to end through DravaroTestBase: a test sets the scene in
 * GameWorld, posts GameTicks on the EventBus the plug-in listens on, and checks the logged actions
 * and the current task's name. Item interactions only write to the log, so an item used in one
 * tick is still held on the next unless the test removes it.
 */
package gg.normetro.dravaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.AdditionalAnswers.delegatesTo;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import dravaro.tasks.LightBrazierTask;

import gg.normetro.dravaro.overlay.DravaroInfoBox;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.List;

import net.runelite.api.NPC;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.ui.overlay.OverlayManager;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.unethicalite.api.GameWorld;

import org.junit.Test;
import org.mockito.ArgumentCaptor;

// One test for each thing the plug-in does, run as the client runs it.
public class SquireDravaroTest extends DravaroTestBase
{
	@Test
	public void startAddsInfoBoxAndCountsTicksAndStopTakesBothAway() {
		List<OverlayPanel> overlays = injector.getInstance(OverlayManager.class).getOverlays();
		assertTrue(overlays.get(0) instanceof DravaroInfoBox);
		gameState.recordAction();
		tick();
		tick();
		assertTrue(gameState.isBusy());
		tick();
		assertFalse(gameState.isBusy());

		plugin.shutDown();
		assertTrue(overlays.isEmpty());
		gameState.recordAction();
		tick();
		tick();
		tick();
		assertTrue(gameState.isBusy());
	}

	@Test
	public void tasksRunByPriorityAndTiesInListOrder() {
		GameWorld.add(GameWorld.INVENTORY, 1935, 1);
		List<String> done = tick();
		// Holding only a jug: the jug task logs its interact, then IdleTask, later in order and
		// not blocking, acts because no food is held and becomes the current task.
		assertEquals(1, done.size());
		assertTrue(done.get(0).startsWith("interact item 1935 "));
		assertEquals("Idling", current());

		set("bank", true);
		// The jug is still held, yet only the withdrawal is logged: the banking task runs first
		// and ends the tick.
		GameWorld.bankOpen = true;
		GameWorld.add(GameWorld.BANK, 590, 1);
		assertEquals(List.of("withdraw 590 x1"), tick());
		assertEquals("Handle banking", current());
	}

	@Test
	public void infoBoxDrawsCurrentTaskInsideAndPoints() {
		stand(INSIDE);
		points(120);
		GameWorld.hitpoints = 1;
		giveSetup();
		tick();
		// A Mockito mock delegating to a real Graphics2D lets the overlay draw normally while
		// every drawString argument is captured.
		Graphics2D graphics = mock(Graphics2D.class,
				delegatesTo(new BufferedImage(300, 200, BufferedImage.TYPE_INT_ARGB).createGraphics()));
		injector.getInstance(OverlayManager.class).getOverlays().get(0).render(graphics);
		ArgumentCaptor<String> drawn = ArgumentCaptor.forClass(String.class);
		verify(graphics, atLeastOnce()).drawString(drawn.capture(), anyInt(), anyInt());
		// The captured strings include the task from the eat at 1 hitpoint and the 120 points.
		assertTrue(drawn.getAllValues().containsAll(List.of("Eating food", "true", "120")));
	}

	@Test
	public void eatsFoodAtEatHpWithItsAction() {
		GameWorld.hitpoints = 6;
		giveSetup();
		// Six hitpoints is low enough to eat at the default threshold; the potions offer only
		// "Drink", so that action is used.
		assertEquals(List.of("interact item 6685 action=Drink"), tick());
		assertEquals("Eating food", current());

		set("foodId", 379);
		// Once foodId points at 379, the same task eats it, because it carries "Eat".
		GameWorld.add(GameWorld.INVENTORY, 379, 1, "Eat");
		assertEquals(List.of("interact item 379 action=Eat"), tick());
	}

	@Test
	public void leavesToBankOutOfFood() {
		set("bank", true);
		stand(INSIDE);
		// Inside with no food, shouldLeave() holds; BankTask, above IdleTask, blocks, so its walk
		// is the only action.
		assertEquals(List.of("walkTo (1630, 3963, 0)"), tick());
		assertEquals("Leaving to bank", current());
	}

	@Test
	public void opensBankChest() {
		set("bank", true);
		stand(OUTSIDE);
		GameWorld.OBJECTS.add(new TileObject(29321, "Bank chest", new WorldPoint(1640, 3944, 0)));
		// Outside with no setup and the chest near, the chest is used.
		List<String> done = tick();
		assertEquals(1, done.size());
		assertTrue(done.get(0).startsWith("interact object 29321 "));
		assertEquals("Opening bank", current());
	}

	@Test
	public void withdrawsSetup() {
		set("bank", true);
		stand(OUTSIDE);
		GameWorld.bankOpen = true;
		GameWorld.add(GameWorld.BANK, 6739, 1);
		GameWorld.add(GameWorld.BANK, 590, 1);
		GameWorld.add(GameWorld.BANK, 2347, 1);
		GameWorld.add(GameWorld.BANK, FOOD, 10);
		// Taken in the setup's order, with food topped up to four from the ten in the bank;
		// matchesInventory() then holding depends on Bank.withdraw adding to the inventory.
		assertEquals(List.of("withdraw 6739 x1", "withdraw 590 x1", "withdraw 2347 x1", "withdraw 6685 x4"), tick());
		assertEquals("Handle banking", current());
		assertTrue(gameState.getInventorySetup().matchesInventory());
	}

	@Test
	public void entersThroughDoorsWithSetup() {
		set("bank", true);
		stand(OUTSIDE);
		giveSetup();
		GameWorld.OBJECTS.add(new TileObject(29322, "Doors", new WorldPoint(1630, 3965, 0)));
		// With the full setup outside and the doors near, the doors are used instead of the walk
		// seen when none are near.
		List<String> done = tick();
		assertEquals(1, done.size());
		assertTrue(done.get(0).startsWith("interact object 29322 "));
		assertEquals("Entering Dravaro Area", current());
	}

	@Test
	public void walksToBrazierWithFourRoots() {
		stand(INSIDE);
		GameWorld.add(GameWorld.INVENTORY, 20695, 3);
		GameWorld.add(GameWorld.INVENTORY, 20696, 1);
		// Three roots and a kindling count as four; with no brazier near, the walk goes to the
		// east brazier's tile, the default side.
		assertEquals(List.of("walk (1639, 3998, 0)"), tick());
		assertEquals("Lighting Brazier", current());
	}

	// The brazier's name filter is hidden (null), so the search throws and the loop goes on.
	@Test
	public void fixSearchesBrazierByIt() {
		stand(INSIDE);
		giveSetup();
		GameWorld.OBJECTS.add(new TileObject(29313, "Brazier", new WorldPoint(1639, 3998, 0), "Fix"));
		// At INSIDE, away from the brazier, nothing is logged; only beside it is the search
		// reached, and TaskManager turns the thrown exception into the logged error line.
		assertEquals(List.of(), tick());
		stand(BY_EAST_BRAZIER);
		assertEquals(List.of("error in Fixing brazier: NullPointerException"), tick());
	}

	@Test
	public void fletchesRootWithKnifeByBrazier() {
		set("fletch", true);
		stand(BY_EAST_BRAZIER);
		giveSetup();
		GameWorld.add(GameWorld.INVENTORY, 946, 1);
		GameWorld.add(GameWorld.INVENTORY, 20695, 1);
		// With fletch set and the knife 946 and a root held by the east brazier, the root is used
		// on the knife.
		assertEquals(List.of("use item 20695 on item 946"), tick());
		assertEquals("Fletching Logs", current());
		// While the animation plays it holds off for three ticks, then fletches again.
		GameWorld.local.setAnimation(1248);
		for (int i = 0; i < 3; i++) {
			assertEquals(List.of(), tick());
		}
		assertEquals(List.of("use item 20695 on item 946"), tick());
	}

	@Test
	public void dropsEmptyJug() {
		giveSetup();
		GameWorld.add(GameWorld.INVENTORY, 1935, 1);
		// With food held IdleTask does not act, so the jug task's name stays current.
		assertTrue(tick().get(0).startsWith("interact item 1935 "));
		assertEquals("Dropping empty jug", current());
	}

	@Test
	public void idlesWhileRoundHasNotBegun() {
		stand(BY_EAST_BRAZIER);
		giveSetup();
		GameWorld.NPCS.add(new NPC(LightBrazierTask.NPC_ID, new WorldPoint(1640, 3999, 0)));
		GameWorld.OBJECTS.add(new TileObject(29312, "Brazier", new WorldPoint(1639, 3998, 0), "Light"));
		GameWorld.VARBITS.put(7980, 20);
		// Everything for lighting is in place, but the positive round timer makes IdleTask act and
		// nothing is logged.
		assertEquals(List.of(), tick());
		assertEquals("Idling", current());
	}
}
