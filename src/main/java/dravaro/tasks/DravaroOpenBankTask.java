/*
 * Opens a bank when banking is enabled, the bank is closed, the player is outside the Dravaro area
 * and the inventory does not yet match the shared setup. If crate opening is configured, it first
 * interacts with an inventory item from a two-id crate list. Otherwise it interacts with a
 * reachable bank object, or else walks to a fixed point. In ints, index 0 holds 0 and index 3
 * holds 1. So ints[0] != 0 returns false, and ints[3] != 0 returns true.
 */
package dravaro.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.dravaro.SquireDravaroConfig;

import net.runelite.api.Item;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.Reachable;

@TaskDesc(name = "Opening bank", priority = 5, blocking = true)
public class DravaroOpenBankTask extends Task
{
	private final GameState context;
	private final SquireDravaroConfig config;

	@Override
	public boolean run() {
		if (!config.bank())
			return ints[0] != 0;

		if (!Bank.isOpen() && !this.context.isInsideDravaro()) {
			if (this.context.getInventorySetup().matchesInventory())
				return ints[0] != 0;

			if (config.openCrates()) {
				// ints[1] is 2, so both crate ids fit at indexes 0 and 1, and the first inventory
				// item with either id is used.
				int[] crateIds = new int[ints[1]];
				crateIds[ints[0]] = ints[2];
				crateIds[ints[3]] = ints[4];
				Item inventoryItem = Inventory.getFirst(crateIds);
				if (isNonNull(inventoryItem)) {
					inventoryItem.interact(strings[ints[0]]);
					return ints[3] != 0;
				}
			}

			int[] bankObjectIds = new int[ints[3]];
			bankObjectIds[ints[0]] = bankObjectId;
			TileObject obj = TileObjects.getNearest(bankObjectIds);
			// Reachable.isInteractable keeps the task from clicking a bank object it cannot reach;
			// such an object falls through to the walk.
			if (isNonNull(obj) && Reachable.isInteractable(obj)) {
				obj.interact(strings[ints[3]]);
				sleep(ints[1]);
				return ints[3] != 0;
			}

			Movement.walkTo(new WorldPoint(ints[6], ints[7], ints[0]));
			return ints[0] != 0;
		}

		return ints[0] != 0;
	}

	private static boolean isNonNull(Object object) {
		return object != null;
	}

	private static void initStrings() {
		strings = new String[ints[1]];
		strings[ints[0]] = decodeXor("", "");
		strings[ints[3]] = decodeXor("", "");
	}

	private static void initInts() {
		ints = new int[8];
		ints[0] = 0;
		ints[1] = 2;
		ints[2] = ~3616 & 24319;
		ints[3] = 1;
		ints[4] = ~707 & 25591;
		ints[5] = 29321;
		ints[6] = ~16396 & 18031;
		ints[7] = ~150 & 4094;
	}

	@Inject
	public DravaroOpenBankTask(GameState context, SquireDravaroConfig config) {
		this.context = context;
		this.config = config;
	}

	private static int[] ints;

	private static String[] strings;

	private static String decodeXor(java.lang.String message, java.lang.String key) {
		message = new java.lang.String(java.util.Base64.getDecoder().decode(message.getBytes(java.nio.charset.StandardCharsets.UTF_8)), java.nio.charset.StandardCharsets.UTF_8);

		StringBuilder stringBuilder = new StringBuilder();
		char[] chars = key.toCharArray();
		// Each message char is XORed with the key char at n modulo the key length, so the key
		// repeats across the message.
		int n = ints[0];

		for (char c : message.toCharArray()) {
			c ^= chars[n % chars.length];
			stringBuilder.append(c);
			"".length();
			n++;
		}

		return String.valueOf(stringBuilder);
	}

	static {
		initInts();
		initStrings();
	}

	private static final int bankObjectId;

	static {
		bankObjectId = ints[5];
	}
}
