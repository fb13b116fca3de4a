package dravaro.tasks;

import static java.util.Objects.nonNull;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.dravaro.SquireDravaroConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.Player;
import net.runelite.api.events.ChatMessage;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Fletching Logs", blocking = true, priority = 1, register = true)
public class FletchLogsTask extends Task {
	private static final int FLETCHING_ANIMATION = 1248;
	private static final int BRUMA_ROOT = 20695;
	private static final int BRUMA_KINDLING = 20696;
	private static final int KNIFE = 946;
	private static final String CHAT_MATCH = decryptFullKey("", "");
	private static final String CHAT_MATCH_ALT = decryptDes("", "");
	private final GameState context;
	private final SquireDravaroConfig config;
	private int waitTicks;

	@Inject
	public FletchLogsTask(GameState context, SquireDravaroConfig config) {
		this.context = context;
		this.config = config;
	}

	@Subscribe
	public void onChatMessage(ChatMessage event) {
		String message = event.getMessage();
		if (!message.contains(CHAT_MATCH) && !message.contains(CHAT_MATCH_ALT)) {
			return;
		}

		waitTicks = 0;
	}

	@Override
	public boolean run() {
		if (!context.isInsideDravaro()) {
			return false;
		}

		if (context.shouldLeave() || context.isWaitingForRound()) {
			return false;
		}

		int logCount = Inventory.getCount(BRUMA_ROOT);
		// Points plus 10 per carried root must stay below 500.
		int pointsLimit = 500 - logCount * 10;

		if (!config.fletch()) {
			return false;
		}

		if (context.getPoints() >= pointsLimit) {
			return false;
		}

		// Stop once roots and kindling together exceed the target amount.
		if (logCount + Inventory.getCount(BRUMA_KINDLING) > context.getRootTarget()) {
			return false;
		}

		Player player = Players.getLocal();

		if (context.getBrazierLocation().getPosition().distanceTo(player) > 2) {
			// Don't fletch while standing still away from the brazier.
			if (!player.isMoving()) {
				return false;
			}
		}

		Item logs = Inventory.getFirst(BRUMA_ROOT);
		Item knife = Inventory.getFirst(KNIFE);

		if (nonNull(logs) && nonNull(knife)) {
			// Hold off while the fletching animation is still playing, until the countdown runs out.
			if (Players.getLocal().getAnimation() == FLETCHING_ANIMATION && waitTicks-- >= 0) {
				return false;
			}

			logs.useOn(knife);
			waitTicks = 2;
			context.recordAction();
			return true;
		}

		return false;
	}

	// Decrypts a Base64 DES string with a key taken from a digest of the given key.
	private static String decryptDes(String data, String key) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
					.digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	// Decrypts a Base64 string using the full digest of the given key as the secret key.
	private static String decryptFullKey(String data, String key) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
					.digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
