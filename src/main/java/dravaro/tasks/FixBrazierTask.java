package dravaro.tasks;

import static java.util.Objects.isNull;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.dravaro.SquireDravaroConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.events.ChatMessage;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;

@TaskDesc(name = "Fixing brazier", blocking = true, priority = 2, register = true)
public class FixBrazierTask extends Task {
	private static final String OBJECT_ACTION = xorDecode("", "");
	private static final String CHAT_MATCH = xorDecode("", "");
	private static final String CHAT_MATCH_ALT = decryptDes("", "");
	private static final String NAME_FILTER = decryptFullKey("", "");
	private static final String REQUIRED_ACTION = decryptFullKey("", "");

	private final GameState context;
	private final SquireDravaroConfig config;

	@Inject
	public FixBrazierTask(GameState context, SquireDravaroConfig config) {
		this.context = context;
		this.config = config;
	}

	@Subscribe
	public void onChatMessage(ChatMessage event) {
		String message = event.getMessage();
		if (!message.contains(CHAT_MATCH) && !message.contains(CHAT_MATCH_ALT)) {
			return;
		}

		sleep(0);
	}

	@Override
	public boolean run() {
		if (!context.isInsideDravaro()) {
			return false;
		}

		if (context.shouldLeave() || context.isWaitingForRound()) {
			return false;
		}

		BrazierLocation brazier = context.getBrazierLocation();
		Player player = Players.getLocal();

		if (brazier.getPosition().distanceTo(player) > 3) {
			return false;
		}

		TileObject brazierObject = TileObjects.getNearest(brazier.getPosition(),
				object -> object.getName() != null
						&& object.getName().toLowerCase(Locale.ROOT).contains(NAME_FILTER)
						&& brazier.getPosition().distanceTo(object) <= 3
						&& object.hasAction(REQUIRED_ACTION));

		if (isNull(brazierObject)) {
			return false;
		}

		brazierObject.interact(OBJECT_ACTION);
		sleep(2);
		return true;
	}

	// Base64-decodes the data and XORs it with the repeating key.
	private static String xorDecode(String data, String key) {
		data = new String(Base64.getDecoder()
				.decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder result = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = 0;
		for (char c : data.toCharArray()) {
			result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
		}
		return String.valueOf(result);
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
