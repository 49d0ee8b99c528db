/*
 * Loads three boolean switches from a properties file under the config directory into static
 * volatile fields, which other code reads through the static getters. Until load runs, the getters
 * return the field initializers. A missing file is written out with defaults and the switches take
 * their default values. A read error also leaves every switch at its default.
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
 * Small, dependency-free config store for the hunger, regeneration and oxygen settings.
 *
 * <p>Missing files are created with the default values; unreadable files fall back to the
 * defaults.</p>
 */
public final class NoMoreHungerConfig {
	private static final Path CONFIG_PATH = Path.of("config", "nomorehunger.properties");

	/**
	 * Volatile, so values set by load are visible to threads that read them later without locking.
	 */
	private static volatile boolean removeHunger = true;
	private static volatile boolean naturalRegeneration = true;
	private static volatile boolean removeOxygen = false;

	private NoMoreHungerConfig() {
	}

	public static void load() {
		Properties properties = new Properties();
		// Only a regular file is read; any other path takes the default-writing branch and leaves
		// the properties empty.
		if (Files.isRegularFile(CONFIG_PATH)) {
			try (Reader reader = Files.newBufferedReader(CONFIG_PATH, StandardCharsets.UTF_8)) {
				properties.load(reader);
			} catch (IOException exception) {
				NoMoreHunger.LOGGER.error("Could not read {}. Using defaults.", CONFIG_PATH, exception);
			}
		} else {
			writeDefaults();
		}

		// Keys absent from the file, and all keys after a failed read, take the default passed
		// here, so a partial file still works.
		removeHunger = readBoolean(properties, "removeHunger", true);
		naturalRegeneration = readBoolean(properties, "naturalRegeneration", true);
		removeOxygen = readBoolean(properties, "removeOxygen", false);
	}

	private static boolean readBoolean(Properties properties, String key, boolean defaultValue) {
		String value = properties.getProperty(key);
		// The value is trimmed, then parseBoolean treats anything but a case-insensitive "true" as
		// false, so "yes" turns a default-true switch off.
		return value == null ? defaultValue : Boolean.parseBoolean(value.trim());
	}

	private static void writeDefaults() {
		try {
			Files.createDirectories(CONFIG_PATH.getParent());
			Files.writeString(CONFIG_PATH, """
					# No More Hunger (and more!)
					# Keep the hunger meter hidden and the player's hunger/saturation full.
					removeHunger=true
					# Keep vanilla natural health regeneration. When false, food directly heals instead.
					naturalRegeneration=true
					# Keep the oxygen meter hidden and the player's air full.
					removeOxygen=false
					""".stripIndent(), StandardCharsets.UTF_8);
		} catch (IOException exception) {
			NoMoreHunger.LOGGER.error("Could not create default config {}.", CONFIG_PATH, exception);
		}
	}

	public static boolean removeHunger() {
		return removeHunger;
	}

	public static boolean naturalRegeneration() {
		return naturalRegeneration;
	}

	public static boolean removeOxygen() {
		return removeOxygen;
	}
}
