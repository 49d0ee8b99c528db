/*
 * Reads a single boolean switch from its own properties file into a static volatile field, kept
 * apart from the core settings. It follows the same flow as the core config: a missing file gets a
 * default file written, and after that or a read error the switch stays false.
 */
package com.github.elvitec.nomorehunger.config;

import com.github.elvitec.nomorehunger.NoMoreHunger;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

/**
 * Config for optional Undergarden support, loaded independently from core hunger settings.
 */
public final class UndergardenConfig {
	private static final Path CONFIG_PATH = Path.of("config", "nomorehunger-undergarden.properties");

	private static volatile boolean removeUthericInfection = false;

	private UndergardenConfig() {
	}

	public static void load() {
		Properties properties = new Properties();
		if (Files.isRegularFile(CONFIG_PATH)) {
			try (Reader reader = Files.newBufferedReader(CONFIG_PATH, StandardCharsets.UTF_8)) {
				properties.load(reader);
			} catch (IOException exception) {
				NoMoreHunger.LOGGER.error("Could not read {}. Using defaults.", CONFIG_PATH, exception);
			}
		} else {
			writeDefaults();
		}

		// The getProperty default of "false" covers a missing key; after trimming, only a
		// case-insensitive "true" enables removal.
		removeUthericInfection = Boolean.parseBoolean(properties.getProperty("removeUthericInfection", "false").trim());
	}

	private static void writeDefaults() {
		try {
			// Creates the config directory first so the write can succeed when the directory does
			// not exist yet.
			Files.createDirectories(CONFIG_PATH.getParent());
			Files.writeString(CONFIG_PATH, """
					# No More Hunger (and more!) - Undergarden integration
					# Keep Utheric Infection at zero and hide its HUD bar.
					removeUthericInfection=false
					""".stripIndent(), StandardCharsets.UTF_8);
		} catch (IOException exception) {
			NoMoreHunger.LOGGER.error("Could not create default config {}.", CONFIG_PATH, exception);
		}
	}

	public static boolean removeUthericInfection() {
		return removeUthericInfection;
	}
}
