// Stand-in for the game's food bar. Its tick costs one point of food and one of saturation.
package net.minecraft.world.food;

public class FoodData {
	private int foodLevel = 20;
	private float saturationLevel = 5.0F;
	private float exhaustionLevel;

	public void tick() {
		foodLevel = Math.max(0, foodLevel - 1);
		saturationLevel = Math.max(0.0F, saturationLevel - 1.0F);
	}

	public void eat(int nutrition, float saturation) {
		foodLevel = Math.min(20, foodLevel + nutrition);
		saturationLevel = Math.min(foodLevel, saturationLevel + saturation);
	}

	public boolean needsFood() {
		return foodLevel < 20;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public float getSaturationLevel() {
		return saturationLevel;
	}

	public void setSaturation(float saturationLevel) {
		this.saturationLevel = saturationLevel;
	}

	/**
	 * The game drains food through exhaustion; this stub stores it but never reads it.
	 */
	public void setExhaustion(float exhaustionLevel) {
		this.exhaustionLevel = exhaustionLevel;
	}
}
