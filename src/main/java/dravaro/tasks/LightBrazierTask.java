package dravaro.tasks;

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

import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.events.ChatMessage;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Lighting Brazier", priority = 2, blocking = true, register = true)
public class LightBrazierTask extends Task
{
	public static final int NPC_ID = ~0x2010 & 0x3cdb;

	static
	{
		initConstants();
		initStrings();
	}

	private final GameState state;
	private final SquireDravaroConfig config;

	private int interactAttempts = constants[0];

	@Inject
	public LightBrazierTask(final GameState state, final SquireDravaroConfig config)
	{
		this.state = state;
		this.config = config;
	}

	@Subscribe
	public void onChatMessage(final ChatMessage event)
	{
		final String chatMsg = event.getMessage();
		if (!isZero(chatMsg.contains(lookupStrings[constants[2]]) ? constants[2] : constants[0]) || 
				isNonZero(chatMsg.contains(lookupStrings[constants[6]]) ? constants[2] : constants[0]))
		{
			sleep(constants[0]);
		}
	}

	@Override
	public boolean run()
	{
		if (isZero(this.state.isActive() ? constants[2] : constants[0]))
		{
			return constants[0] != 0;
		}

		final BrazierLocation location = state.getBrazierLocation();

		final Player local = Players.getLocal();
		if (isAtLeast(this.state.getCount(), constants[1]))
		{
			if (isNonZero(this.state.isBusy() ? constants[2] : constants[0]))
			{
				return constants[2] != 0;
			}

			if (isZero(local.isMoving() ? constants[2] : constants[0]) && 
					!isLess(location.getPosition().distanceTo(local), constants[3]))
			{
				Movement.walk(location.getPosition());
				return constants[2] != 0;
			}

			return constants[0] != 0;
		}

		if (isGreater(location.getPosition().distanceTo(local), constants[3]))
		{
			return constants[0] != 0;
		}

		final NPC light = NPCs.getNearest(location.getPosition(), n -> (isEqual(n.getId(), NPC_ID) && isAtMost(n.distanceTo(location.getPosition()), constants[5]))
				? constants[2] != 0
				: constants[0] != 0);
		if (isNull(light))
		{
			if (isGreater(interactAttempts, constants[4]))
			{
				this.state.resetBrazier();
				interactAttempts = constants[0];
				return constants[0] != 0;
			}

			if (isLess(location.getPosition().distanceTo(Players.getLocal()), constants[5]))
			{
				interactAttempts += constants[2];
			}

			return constants[0] != 0;
		}

		final TileObject brazier = TileObjects.getNearest(location.getPosition(), o -> (isNotNull(o.getName()) &&
				isNonZero(o.getName().toLowerCase(Locale.ROOT).contains(lookupStrings[constants[3]]) ? constants[2] : constants[0])) &&
				isNonZero(o.hasAction(lookupStrings[constants[1]]) ? constants[2] : constants[0]) &&
				isAtMost(location.getPosition().distanceTo(o), constants[3]) ? constants[2] != 0 : constants[0] != 0);

		if (isNull(brazier))
		{
			return constants[0] != 0;
		}

		interactAttempts = constants[0];
		brazier.interact(lookupStrings[constants[0]]);
		sleep(constants[6]);
		return constants[2] != 0;
	}

	private static String[] lookupStrings;

	private static boolean isNonZero(final int value) {
		return value != 0;
	}

	private static boolean isNotNull(final Object value) {
		return value != null;
	}

	private static boolean isAtMost(final int left, final int right) {
		return left <= right;
	}

	private static boolean isZero(final int value) {
		return value == 0;
	}

	private static boolean isGreater(final int left, final int right) {
		return left > right;
	}

	private static boolean isEqual(final int left, final int right) {
		return left == right;
	}

	private static boolean isLess(final int left, final int right) {
		return left < right;
	}

	private static boolean isAtLeast(final int left, final int right) {
		return left >= right;
	}

	// Decrypts a Base64 string with DES, keyed by the first 8 bytes of the digested key
	private static String decryptDes(final String encoded, final String key) {
		try {
			final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[4]), "DES");
			final Cipher cipher = Cipher.getInstance("DES");
			cipher.init(constants[6], keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static boolean isNull(final Object value) {
		return value == null;
	}

	// Decodes a Base64 string and XORs it with the repeating key
	private static String xorDecode(String encoded, final String key) {
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder decoded = new StringBuilder();
		final char[] keyChars = key.toCharArray();
		int keyIndex = constants[0];
		char[] chars;
		int length;
		char keyChar;
		int i;
		for (chars = encoded.toCharArray(), length = chars.length, i = constants[0]; isLess(i, length); ++i) {
			char current = chars[i];
			keyChar = keyChars[keyIndex % keyChars.length];
			decoded.append((char)(current ^ keyChar));
			"".length();
			"  ".length();
			++keyIndex;
		}

		return String.valueOf(decoded);
	}

	private static void initStrings() {
		lookupStrings = new String[constants[8]];
		lookupStrings[constants[0]] = xorDecode("", "");
		lookupStrings[constants[2]] = xorDecode("", "");
		lookupStrings[constants[6]] = decryptDes("", "");
		lookupStrings[constants[3]] = decryptDes("", "");
		lookupStrings[constants[1]] = decrypt("", "");
	}

	private static int[] constants;

	// Decrypts a Base64 string with a cipher keyed by the digested key
	private static String decrypt(final String encoded, final String key) {
		try {
			final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
			final Cipher cipher = Cipher.getInstance("");
			cipher.init(constants[6], keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static void initConstants() {
		constants = new int[9];
		constants[0] = (0x9d ^ 0x80) & ~(0x6f ^ 0x72);
		constants[1] = 26 ^ 30;
		constants[2] = " ".length();
		constants[3] = '\u0003';
		constants[4] = 7 ^ 112 ^ 11 + 38 - -5 + 73;
		constants[5] = 0x48 ^ 0x61 ^ (0x84 ^ 0xa7);
		constants[6] = "  ".length();
		constants[7] = ~0x2010 & 15579;
		constants[8] = 0x26 ^ 0x23;
	}
}
