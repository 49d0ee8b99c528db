// Stand-in for the game's living entity: its health.
package net.minecraft.world.entity;

public abstract class LivingEntity {
	private float health = getMaxHealth();

	public float getHealth() {
		return health;
	}

	/**
	 * The game clamps health between zero and the maximum; this stub stores any value as given.
	 */
	public void setHealth(float health) {
		this.health = health;
	}

	public float getMaxHealth() {
		return 20.0F;
	}

	public void heal(float amount) {
		health = Math.min(health + amount, getMaxHealth());
	}

	public boolean isHurt() {
		return health < getMaxHealth();
	}
}
