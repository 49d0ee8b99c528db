/*
 * Checks the mod end to end. Each run launches host.Host in a child JVM whose working directory is
 * the test's temporary folder, may seed the config files first, and returns what the session
 * prints for the test to match. A null config text leaves that file for the mod to find or write.
 * The first argument picks the loader and later ones add mod ids, so "undergarden" with neoforge
 * brings in that mod's player data and HUD bar. Runs within one test share the folder, so a later
 * run sees the files an earlier one wrote.
 */
package com.github.elvitec.nomorehunger;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Each job through the stand-in host, started as its own JVM in a fresh working directory.
class JobsTest {
	/**
	 * Expected HUD list while all three vanilla bars draw; tests close it with "]" or append the
	 * Undergarden layer first.
	 */
	private static final String HUD = "hud=[minecraft:player_health, minecraft:food_level, minecraft:air_level";

	@TempDir
	Path dir;

	private String run(String core, String undergarden, String... args) throws Exception {
		Path config = Files.createDirectories(dir.resolve("config"));
		if (core != null) {
			Files.writeString(config.resolve("nomorehunger.properties"), core);
		}
		if (undergarden != null) {
			Files.writeString(config.resolve("nomorehunger-undergarden.properties"), undergarden);
		}
		// Uses the test JVM's own java binary and class path, so the child sees the same mod,
		// stubs and libraries.
		ProcessBuilder builder = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
				"-cp", System.getProperty("java.class.path"), "host.Host");
		builder.command().addAll(List.of(args));
		// With stderr merged, one read collects everything, and reading to the end before waitFor
		// keeps a full pipe from stalling the child.
		Process process = builder.directory(dir.toFile()).redirectErrorStream(true).start();
		String out = new String(process.getInputStream().readAllBytes());
		assertEquals(0, process.waitFor(), out);
		return out;
	}

	@Test
	void neoForgeWritesTheDefaultsAndTheUndergardenFileOnlyWithUndergarden() throws Exception {
		Path undergarden = dir.resolve("config/nomorehunger-undergarden.properties");
		run(null, null, "neoforge");
		// Comment lines are dropped, so only the three keys, their order and their default values
		// are checked.
		assertEquals(List.of("removeHunger=true", "naturalRegeneration=true", "removeOxygen=false"),
				Files.readAllLines(dir.resolve("config/nomorehunger.properties")).stream()
						.filter(line -> !line.startsWith("#")).toList());
		assertFalse(Files.exists(undergarden));
		// The core file from the first run stays; only the added undergarden id makes the second
		// file appear.
		run(null, null, "neoforge", "undergarden");
		assertTrue(Files.readString(undergarden).contains("removeUthericInfection=false"));
	}

	@Test
	void fabricWritesTheConfigAndAppliesTheCommonMixins() throws Exception {
		assertTrue(run(null, null, "fabric").contains("food=20"));
		assertTrue(Files.exists(dir.resolve("config/nomorehunger.properties")));
	}

	@Test
	void hungerStaysFullOnlyWhenRemoved() throws Exception {
		// Five ticks from food 20 and saturation 5, one point each, leave 15 and 0 unless the mod
		// keeps food full.
		assertTrue(run("removeHunger=true", null, "neoforge").contains("food=20\nsaturation=20.0\n"));
		assertTrue(run("removeHunger=false", null, "neoforge").contains("food=15\nsaturation=0.0\n"));
	}

	@Test
	void airStaysFullUnderWaterOnlyWhenRemoved() throws Exception {
		// Five ticks under water take one air each from 300, so a kept meter reads 295.
		assertTrue(run("removeOxygen=true", null, "neoforge").contains("air=300"));
		assertTrue(run("removeOxygen=false", null, "neoforge").contains("air=295"));
	}

	@Test
	void foodHealsOnTheServerOnlyWithoutNaturalRegeneration() throws Exception {
		// From health 10 the server meals heal 3 and then 1, while the client meal leaves 14
		// unchanged.
		assertTrue(run("naturalRegeneration=false", null, "fabric").contains("canEat=true\n"
				+ "server meal, nutrition 6: health=13.0\nserver meal, nutrition 1: health=14.0\n"
				+ "client meal, nutrition 6: health=14.0\n"));
		assertTrue(run("naturalRegeneration=true", null, "fabric").contains("canEat=false\n"
				+ "server meal, nutrition 6: health=10.0\nserver meal, nutrition 1: health=10.0\n"));
	}

	@Test
	void hudHidesTheBarsOfRemovedMeters() throws Exception {
		// Hunger is removed by default, so removing oxygen too leaves only the health bar.
		assertTrue(run("removeOxygen=true", null, "neoforge").contains("hud=[minecraft:player_health]\n"));
		assertTrue(run("removeHunger=false", null, "neoforge").contains(HUD + "]\n"));
	}

	@Test
	void undergardenInfectionAndItsBarAreRemovedOnlyWhenSet() throws Exception {
		String removed = run("removeHunger=false", "removeUthericInfection=true", "neoforge", "undergarden");
		assertTrue(removed.contains("infection=0.0") && removed.contains(HUD + "]\n"));
		String kept = run("removeHunger=false", "removeUthericInfection=false", "neoforge", "undergarden");
		assertTrue(kept.contains("infection=0.5") && kept.contains(HUD + ", undergarden:utheric_infection]\n"));
	}
}
