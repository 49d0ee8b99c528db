package com.github.elvitec.nomorehunger.mixin;

import com.github.elvitec.nomorehunger.config.NoMoreHungerConfig;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Shared player behavior.
 *
 * <p>Resetting food and saturation at the end of the vanilla tick keeps the player's hunger full.
 * The same pass also keeps oxygen full when enabled.</p>
 */
@Mixin(Player.class)
public abstract class PlayerMixin {
	/**
	 * TAIL overwrites whatever vanilla drained during this tick; this runs on both client and
	 * server.
	 */
	@Inject(method = "tick", at = @At("TAIL"))
	private void nomorehunger$maintainRemovedMeters(CallbackInfo ci) {
		Player player = (Player) (Object) this;

		if (NoMoreHungerConfig.removeHunger()) {
			FoodData foodData = player.getFoodData();
			// 20 is a full food bar; refilling it every tick means exhaustion never shows.
			foodData.setFoodLevel(20);
			foodData.setSaturation(20.0F);
		}

		if (NoMoreHungerConfig.removeOxygen()) {
			// Air is refilled after vanilla lowers it each tick, so it cannot run down to
			// drowning.
			player.setAirSupply(player.getMaxAirSupply());
		}
	}

	/**
	 * When vanilla natural health regeneration is disabled, allow eating whenever the player is hurt
	 * so FoodProperties#onConsume can apply direct healing.
	 */
	@Inject(method = "canEat", at = @At("RETURN"), cancellable = true)
	private void nomorehunger$allowFoodHealing(boolean canAlwaysEat, CallbackInfoReturnable<Boolean> cir) {
		Player player = (Player) (Object) this;
		// This only widens vanilla's answer. With regeneration on or health full, vanilla's result
		// stands. A hurt player may eat even with a full bar.
		if (NoMoreHungerConfig.naturalRegeneration() || !player.isHurt()) return;
		cir.setReturnValue(true);
	}
}
