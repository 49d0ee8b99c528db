/*
 * Passes Fabric's mod initialization callback to the shared NoMoreHunger.init setup, adding no
 * Fabric-specific logic.
 */
package com.github.elvitec.nomorehunger.fabric;

import com.github.elvitec.nomorehunger.NoMoreHunger;

import net.fabricmc.api.ModInitializer;

public final class NoMoreHungerFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        // Run our common setup.
        NoMoreHunger.init();
    }
}
