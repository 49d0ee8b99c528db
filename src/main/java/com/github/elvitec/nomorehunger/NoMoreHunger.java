package com.github.elvitec.nomorehunger;

import com.github.elvitec.nomorehunger.config.NoMoreHungerConfig;
import com.mojang.logging.LogUtils;

import org.slf4j.Logger;

/**
 * No More Hunger (and more!) keeps survival hunger off by modifying the player food-data model.
 */
public final class NoMoreHunger {
	public static final String MOD_ID = "nomorehunger";
	public static final Logger LOGGER = LogUtils.getLogger();

	private NoMoreHunger() {
	}

	/**
	 * The NeoForge entry point calls this before it loads any Undergarden config.
	 */
	public static void init() {
		NoMoreHungerConfig.load();
	}
}
