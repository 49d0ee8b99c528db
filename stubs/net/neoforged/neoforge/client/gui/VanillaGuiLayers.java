// Stand-in for NeoForge's names of the game's HUD layers.
package net.neoforged.neoforge.client.gui;

public final class VanillaGuiLayers {
	public static final String PLAYER_HEALTH = "minecraft:player_health";
	public static final String FOOD_LEVEL = "minecraft:food_level";
	public static final String AIR_LEVEL = "minecraft:air_level";

	private VanillaGuiLayers() {
	}
}
