/*
 * Tests both config loaders against files under config/ in the JVM's working directory; both files
 * are deleted before each test, so every load starts without an earlier run's files.
 */
package com.github.elvitec.nomorehunger.config;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ConfigTest {
	private static final Path CORE = Path.of("config", "nomorehunger.properties");
	private static final Path UNDERGARDEN = Path.of("config", "nomorehunger-undergarden.properties");

	@BeforeEach
	void removeFiles() throws IOException {
		Files.createDirectories(CORE.getParent());
		Files.deleteIfExists(CORE);
		Files.deleteIfExists(UNDERGARDEN);
	}

	@Test
	void onlyTrueInAnyCaseReadsTrueAndAMissingKeyTakesItsDefault() throws IOException {
		// Only true in any case counts: yes reads false, TRUE and True read true, and
		// naturalRegeneration, absent here, falls back to true.
		Files.writeString(CORE, "removeHunger=yes\nremoveOxygen=TRUE\n");
		Files.writeString(UNDERGARDEN, "removeUthericInfection=True\n");
		NoMoreHungerConfig.load();
		UndergardenConfig.load();
		assertFalse(NoMoreHungerConfig.removeHunger());
		assertTrue(NoMoreHungerConfig.naturalRegeneration());
		assertTrue(NoMoreHungerConfig.removeOxygen());
		assertTrue(UndergardenConfig.removeUthericInfection());
	}

	@Test
	void anUnreadableFileGivesTheDefaults() throws IOException {
		Files.writeString(CORE, "removeHunger=false\nremoveOxygen=true\n");
		NoMoreHungerConfig.load();
		// Overwriting with a file the loader cannot read must reset both values to their defaults
		// rather than keep the false and true just loaded.
		Files.write(CORE, new byte[] {'r', (byte) 0xff, '\n'});
		NoMoreHungerConfig.load();
		assertTrue(NoMoreHungerConfig.removeHunger());
		assertFalse(NoMoreHungerConfig.removeOxygen());
	}
}
