/*
 * Moves the player into the Dravaro area after banking. It acts only when banking is enabled,
 * walking is allowed, the player is outside the area and the inventory matches the shared setup.
 * It then interacts with the nearest entry object, or walks toward a fixed entry point if no such
 * object is found. Static state is built in declaration order: ints first, then strings from ints,
 * then objectId and entryPoint from ints.
 */
package dravaro.tasks;

import com.google.inject.Inject;

import gg.normetro.api.InventorySetup;
import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.dravaro.SquireDravaroConfig;

import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.widgets.Dialog;

@TaskDesc(name = "Entering Dravaro Area", priority = 1)
public class DravaroEnterAreaTask extends Task
{

	private final GameState context;
	private final SquireDravaroConfig config;

	@Override
	public boolean run() {
		if (!this.config.bank())
			return ints[0] != 0;
		if (Dialog.isEnterInputOpen())
			Dialog.close();

		if (!Movement.shouldWalk() || this.context.isInsideDravaro())
			return ints[0] != 0;

		InventorySetup inventorySetup = this.context.getInventorySetup();
		if (!inventorySetup.matchesInventory())
			return ints[0] != 0;

		// ints[1] is 1, so this is a one-element id array holding objectId at index 0.
		int[] objectIds = new int[ints[1]];
		objectIds[ints[0]] = objectId;
		TileObject obj = TileObjects.getNearest(objectIds);
		if (isNull(obj)) {
			Movement.walk(entryPoint);
			// This sleeps 1 and returns false; only the interact path below returns true, after
			// sleeping 2.
			sleep(ints[1]);
			return ints[0] != 0;
		}

		obj.interact(strings[ints[0]]);
		sleep(ints[3]);

		return ints[1] != 0;
	}

	private static boolean isNull(Object object) {
		return object == null;
	}

	private static void initStrings() {
		strings = new String[ints[1]];
		strings[ints[0]] = decryptBlowfish("", "");
	}

	private static void initInts() {
		ints = new int[6];
		ints[0] = 0;
		ints[1] = 1;
		ints[2] = 29322;
		ints[3] = 2;
		ints[4] = 1630;
		ints[5] = 3963;
	}

	@Inject
	public DravaroEnterAreaTask(GameState context, SquireDravaroConfig config) {
		this.context = context;
		this.config = config;
	}

	private static String[] strings;

	private static int[] ints;

	private static String decryptBlowfish(java.lang.String message, java.lang.String key) {
		try {
			javax.crypto.spec.SecretKeySpec keySpec = new javax.crypto.spec.SecretKeySpec(java.security.MessageDigest.getInstance("").digest(key.getBytes(java.nio.charset.StandardCharsets.UTF_8)), "Blowfish");

			javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("Blowfish");
			// Mode ints[3] is 2, which is Cipher.DECRYPT_MODE. The Base64-decoded message is
			// decrypted with a Blowfish key built from a digest of the key string. On any
			// exception the stack trace is printed and null is returned.
			cipher.init(ints[3], keySpec);
			return new java.lang.String(cipher.doFinal(java.util.Base64.getDecoder().decode(message.getBytes(java.nio.charset.StandardCharsets.UTF_8))), java.nio.charset.StandardCharsets.UTF_8);
		} catch (java.lang.Exception ignored) {
			ignored.printStackTrace();
		}

		return null;
	}

	static {
		initInts();
		initStrings();
	}

	private static final int 							objectId;
	static final WorldPoint 					entryPoint;

	static {
		objectId = ints[2];
		entryPoint = new WorldPoint(ints[4], ints[5], ints[0]);
	}
}
