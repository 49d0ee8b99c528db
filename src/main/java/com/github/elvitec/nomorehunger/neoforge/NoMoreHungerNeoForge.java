/*
 * NeoForge entry point that loads the core config on construction, then loads the Undergarden
 * config only when that mod is present.
 */
package com.github.elvitec.nomorehunger.neoforge;

import com.github.elvitec.nomorehunger.NoMoreHunger;
import com.github.elvitec.nomorehunger.config.UndergardenConfig;

import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;

@Mod(NoMoreHunger.MOD_ID)
public final class NoMoreHungerNeoForge {
	public NoMoreHungerNeoForge() {
		NoMoreHunger.init();
		if (ModList.get().isLoaded("undergarden")) {
			UndergardenConfig.load();
		}
	}
}
