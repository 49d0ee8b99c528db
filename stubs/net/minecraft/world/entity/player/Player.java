// Stand-in for the game's player, with NeoForge's data attachments. Each tick drains its food, and its
// air while under water.
package net.minecraft.world.entity.player;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
	private final Level level;
	private final FoodData foodData = new FoodData();
	private final Map<Supplier<?>, Object> attachments = new HashMap<>();
	private int airSupply = getMaxAirSupply();
	private boolean underWater;

	public Player(Level level) {
		this.level = level;
	}

	public void tick() {
		foodData.tick();
		if (underWater) {
			airSupply--;
		}
	}

	public boolean canEat(boolean canAlwaysEat) {
		return canAlwaysEat || foodData.needsFood();
	}

	public FoodData getFoodData() {
		return foodData;
	}

	public int getAirSupply() {
		return airSupply;
	}

	public void setAirSupply(int airSupply) {
		this.airSupply = airSupply;
	}

	public int getMaxAirSupply() {
		return 300;
	}

	public void setUnderWater(boolean underWater) {
		this.underWater = underWater;
	}

	public Level level() {
		return level;
	}

	@SuppressWarnings("unchecked")
	public <T> T getData(Supplier<T> type) {
		return (T) attachments.computeIfAbsent(type, Supplier::get);
	}

	public <T> void setData(Supplier<T> type, T data) {
		attachments.put(type, data);
	}

	public void syncData(Supplier<?> type) {
		// The game sends the attachment to the client here; the stand-in has no client.
	}
}
