// Part of the stand-in host (see Host): the game's part. Loaded through Mixin's transformer, it starts the mod
// as its loader does, plays a short session in the stand-in game and prints each result on a line.
package host;

import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

import quek.undergarden.client.event.UGOverlayEvents;
import quek.undergarden.component.UndergardenData;
import quek.undergarden.registry.UGAttachments;

public final class Session {
	private Session() {
	}

	/**
	 * The host's arguments, the loader first, are the ids of the loaded mods.
	 */
	public static void play(List<String> mods, String entry, List<String> subscribers)
			throws ReflectiveOperationException {
		IEventBus gameBus = BusBuilder.builder().build();
		boolean neoforge = mods.get(0).equals("neoforge");
		if (neoforge) {
			ModList.of(mods);
		}
		// The entry class is built only through its no-argument constructor, while FML can also
		// hand a NeoForge mod's constructor its event bus, container or side.
		Object mod = Class.forName(entry).getConstructor().newInstance();
		if (!neoforge) {
			((ModInitializer) mod).onInitialize();
		}
		for (String name : subscribers) {
			Class<?> subscriber = Class.forName(name);
			if (List.of(subscriber.getAnnotation(EventBusSubscriber.class).value()).contains(Dist.CLIENT)) {
				gameBus.register(subscriber);
			}
		}
		boolean undergarden = neoforge && ModList.get().isLoaded("undergarden");

		Level server = new Level(false);
		Player player = new Player(server);
		player.setHealth(10.0F);
		player.setUnderWater(true);
		if (undergarden) {
			player.setData(UGAttachments.UNDERGARDEN_DATA, new UndergardenData(0.5F));
		}
		for (int tick = 0; tick < 5; tick++) {
			player.tick();
		}
		System.out.println("food=" + player.getFoodData().getFoodLevel());
		System.out.println("saturation=" + player.getFoodData().getSaturationLevel());
		System.out.println("air=" + player.getAirSupply());
		if (undergarden) {
			System.out.println("infection=" + player.getData(UGAttachments.UNDERGARDEN_DATA).uthericInfection());
		}
		System.out.println("canEat=" + player.canEat(false));
		eat(server, player, 6);
		eat(server, player, 1);
		eat(new Level(true), player, 6);

		if (neoforge) {
			GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
			for (String layer
					: List.of(VanillaGuiLayers.PLAYER_HEALTH, VanillaGuiLayers.FOOD_LEVEL, VanillaGuiLayers.AIR_LEVEL)) {
				if (!gameBus.post(new RenderGuiLayerEvent.Pre(layer)).isCanceled()) {
					graphics.draw(layer);
				}
			}
			if (undergarden) {
				UGOverlayEvents.renderUthericInfectionBar(854, 480, graphics, new Gui(), player);
			}
			System.out.println("hud=" + graphics.drawn());
		}
	}

	private static void eat(Level level, Player player, int nutrition) {
		new FoodProperties(nutrition, nutrition * 0.6F).onConsume(level, player, new ItemStack(), new Consumable());
		System.out.println((level.isClientSide() ? "client" : "server") + " meal, nutrition " + nutrition + ": health="
				+ player.getHealth());
	}
}
