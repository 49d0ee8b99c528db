// Stand-in for the Undergarden mod's HUD renderer.
package quek.undergarden.client.event;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.world.entity.player.Player;

public final class UGOverlayEvents {
	private UGOverlayEvents() {
	}

	/**
	 * Draws nothing and ignores its size, gui and player; it only records the layer name.
	 */
	public static void renderUthericInfectionBar(int width, int height, GuiGraphicsExtractor graphics, Gui gui,
			Player player) {
		graphics.draw("undergarden:utheric_infection");
	}
}
