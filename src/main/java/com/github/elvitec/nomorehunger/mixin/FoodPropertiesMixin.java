/*
 * Hooks the return of FoodProperties.onConsume so that, when natural regeneration is off, a player
 * eating on the server is healed in proportion to the food's nutrition.
 */
package com.github.elvitec.nomorehunger.mixin;

import com.github.elvitec.nomorehunger.config.NoMoreHungerConfig;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Makes eating heal health directly when natural regeneration is disabled.
 */
@Mixin(FoodProperties.class)
public abstract class FoodPropertiesMixin {
	@Inject(method = "onConsume", at = @At("RETURN"))
	private void nomorehunger$healFromFood(Level level, LivingEntity entity, ItemStack stack,
									   Consumable consumable, CallbackInfo ci) {
		// Non-player eaters and the client side are skipped, so only the server applies the heal.
		if (!(entity instanceof Player player) || level.isClientSide()) return;
		if (NoMoreHungerConfig.naturalRegeneration()) return;

		FoodProperties food = (FoodProperties) (Object) this;
		// Heals half a point per nutrition with a floor of 1; for example, nutrition 6 heals 3.0,
		// while nutrition 1 gives 0.5 and is raised to 1.0.
		player.heal(Math.max(1.0F, food.nutrition() * 0.5F));
	}
}
