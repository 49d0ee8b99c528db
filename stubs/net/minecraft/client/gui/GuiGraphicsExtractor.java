// Stand-in for the game's HUD drawing target: it keeps the names of the layers drawn into it.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class GuiGraphicsExtractor {
	private final List<String> drawn = new ArrayList<>();

	public void draw(String layer) {
		drawn.add(layer);
	}

	public List<String> drawn() {
		return drawn;
	}
}
