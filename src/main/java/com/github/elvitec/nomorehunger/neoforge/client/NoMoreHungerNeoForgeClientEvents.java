/*
 * Hides vanilla HUD bars on the client by cancelling GUI layer rendering before it draws. The food
 * bar is cancelled when hunger removal is configured, and the air bar when oxygen removal is
 * configured.
 */
package com.github.elvitec.nomorehunger.neoforge.client;

import com.github.elvitec.nomorehunger.config.NoMoreHungerConfig;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

/**
 * Registered only on the client dist, so these GUI hooks are never subscribed on a dedicated
 * server.
 */
@EventBusSubscriber(modid = "nomorehunger", value = Dist.CLIENT)
public final class NoMoreHungerNeoForgeClientEvents {
    /**
     * Holds only static handlers, so it is never instantiated.
     */
    private NoMoreHungerNeoForgeClientEvents() {
    }

    // Hides the hunger and air bars when the matching meter is removed.
    @SubscribeEvent
    public static void onRenderGuiLayer(final RenderGuiLayerEvent.Pre event) {
        // Config is queried on every layer event rather than cached here; the early return skips
        // the air check, since one layer cannot match both names.
        if (NoMoreHungerConfig.removeHunger() && VanillaGuiLayers.FOOD_LEVEL.equals(event.getName())) {
            event.setCanceled(true);
            return;
        }

        if (NoMoreHungerConfig.removeOxygen() && VanillaGuiLayers.AIR_LEVEL.equals(event.getName())) {
            event.setCanceled(true);
        }
    }
}
