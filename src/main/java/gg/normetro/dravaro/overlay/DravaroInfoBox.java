package gg.normetro.dravaro.overlay;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.dravaro.SquireDravaro;
import gg.normetro.dravaro.SquireDravaroConfig;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayLayer;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.OverlayPriority;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;

import dravaro.tasks.GameState;

public class DravaroInfoBox extends OverlayPanel
{
    // Overlay texts, decoded once when the class is loaded
    private static final String[] TEXTS;

    private final SquireDravaro plugin;
    private final TaskManager taskManager;
    private final GameState gameState;
    private final SquireDravaroConfig config;

    static {
        TEXTS = new String[8];
        TEXTS[0] = decodeXor("", "");
        TEXTS[1] = decodeCipher("", "");
        TEXTS[2] = decodeCipher("", "");
        TEXTS[3] = decodeDes("", "");
        TEXTS[4] = decodeDes("", "");
        TEXTS[5] = decodeXor("", "");
        TEXTS[6] = decodeDes("", "");
        TEXTS[7] = decodeXor("", "");
    }

    @Override
    public Dimension render(Graphics2D graphics) {
        if (plugin.isPaintDisabled()) {
            return null;
        }

        this.panelComponent.setBorder(new Rectangle(10, 10, 10, 10));
        this.panelComponent.getChildren().add(TitleComponent.builder().color(ColorScheme.BRAND_ORANGE).text(TEXTS[0]).build());
        int width = 258;
        this.panelComponent.setPreferredSize(new Dimension(width + 20, 0));
        panelComponent.getChildren().add(LineComponent.builder().left(TEXTS[1]).right(TEXTS[2]).build());
        panelComponent.getChildren().add(LineComponent.builder().left(TEXTS[3]).right(taskManager.getCurrentTask()).build());
        panelComponent.getChildren().add(LineComponent.builder().left(TEXTS[4]).right(String.valueOf(gameState.isInsideDravaro())).build());
        if (gameState.isInsideDravaro()) {
            panelComponent.getChildren().add(LineComponent.builder().left(TEXTS[5]).right(String.valueOf(gameState.getPoints())).build());
            panelComponent.getChildren().add(LineComponent.builder().left(TEXTS[6]).right(String.format(TEXTS[7], gameState.getFoodCount(), config.foodAmount())).build());
        }

        return super.render(graphics);
    }

    @Inject
    public DravaroInfoBox(SquireDravaro plugin, SquireDravaroConfig config, GameState gameState) {
        this.plugin = plugin;
        this.config = config;
        this.taskManager = plugin.getManager();
        this.gameState = gameState;
        this.setPosition(OverlayPosition.ABOVE_CHATBOX_RIGHT);
        this.setLayer(OverlayLayer.ALWAYS_ON_TOP);
        this.setPriority(OverlayPriority.MED);
    }

    private static String decodeCipher(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decodeXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder()
                .decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : encoded.toCharArray()) {
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(result);
    }

    private static String decodeDes(String encoded, String key) {
        try {
            // DES keys are 8 bytes long
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
