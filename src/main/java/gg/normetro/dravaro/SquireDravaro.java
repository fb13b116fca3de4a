package gg.normetro.dravaro;

import com.google.inject.Inject;
import com.google.inject.Provides;
import com.google.inject.Singleton;

import gg.normetro.client.plugins.SquirePlugin;
import gg.normetro.dravaro.overlay.DravaroInfoBox;

import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import dravaro.tasks.GameState;
import dravaro.tasks.DravaroBankTask;
import dravaro.tasks.DravaroEnterAreaTask;
import dravaro.tasks.DravaroOpenBankTask;
import dravaro.tasks.EatFoodTask;
import dravaro.tasks.BankTask;
import dravaro.tasks.IdleTask;
import dravaro.tasks.DropEmptyJugTask;
import dravaro.tasks.FixBrazierTask;
import dravaro.tasks.FletchLogsTask;
import dravaro.tasks.LightBrazierTask;

@Singleton
@PluginDescriptor(
        name = "Squire Dravaro"
)
public class SquireDravaro extends SquirePlugin
{
    private static final Logger log = LoggerFactory.getLogger(SquireDravaro.class);
    @Inject
    private OverlayManager overlayManager;
    @Inject
    private DravaroInfoBox infoBox;
    @Inject
    private GameState gameState;
    @Inject
    private EventBus eventBus;

    protected Class<?>[] tasks() {
        return new Class[]{EatFoodTask.class, BankTask.class, LightBrazierTask.class, FletchLogsTask.class, FixBrazierTask.class, DropEmptyJugTask.class, DravaroBankTask.class, DravaroOpenBankTask.class, DravaroEnterAreaTask.class, IdleTask.class};
    }

    protected void onStart() {
        eventBus.register(this.gameState);
        overlayManager.add(infoBox);
    }

    protected void onStop() {
        eventBus.unregister(this.gameState);
        overlayManager.remove(infoBox);
    }

    @Provides
    SquireDravaroConfig provideConfig(ConfigManager configManager) {
        return configManager.getConfig(SquireDravaroConfig.class);
    }
}
