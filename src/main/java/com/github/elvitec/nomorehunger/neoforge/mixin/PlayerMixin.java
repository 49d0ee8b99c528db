/*
 * Injects into Player to enforce the removed-meter and regeneration settings. After every tick it
 * refills the meters that are turned off. When natural regeneration is off, the canEat and eat
 * hooks work as a pair: canEat lets a hurt player eat even though tick keeps food full, and eat
 * then heals them on the server.
 */
package com.github.elvitec.nomorehunger.neoforge.mixin;

import com.github.elvitec.nomorehunger.config.NoMoreHungerConfig;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Player.class)
public abstract class PlayerMixin {
    // Keeps removed meters full every tick.
    @Inject(method = "tick", at = @At("TAIL"))
    private void nomorehunger$maintainRemovedMeters(final CallbackInfo ci) {
        // Cast through Object because the mixin class is not a Player subtype at compile time,
        // though it runs merged into Player.
        Player player = (Player) (Object) this;
        if (NoMoreHungerConfig.removeHunger()) {
            FoodData foodData = player.getFoodData();
            // Runs at the tail of tick, so any drain during the tick is undone; food 20 and
            // saturation 20 fill both values, and zero exhaustion leaves nothing pending.
            foodData.setFoodLevel(20);
            foodData.setSaturation(20.0F);
            foodData.setExhaustion(0.0F);
        }

        if (NoMoreHungerConfig.removeOxygen()) {
            // Air is reset to the player's own maximum, so breath never runs out underwater.
            player.setAirSupply(player.getMaxAirSupply());
        }
    }

    // Without natural regeneration, hurt players may always eat so food can heal them.
    @Inject(method = "canEat", at = @At("RETURN"), cancellable = true)
    private void nomorehunger$allowFoodHealing(final boolean canAlwaysEat, final CallbackInfoReturnable<Boolean> cir) {
        Player player = (Player) (Object) this;
        // Only ever forces true; players who are not hurt get the vanilla answer, which with
        // hunger removed is usually false because food stays at 20.
        if (!NoMoreHungerConfig.naturalRegeneration() && player.isHurt()) {
            cir.setReturnValue(true);
        }
    }

    // Heals by half the food's nutrition, at least one point.
    @Inject(method = "eat", at = @At("RETURN"))
    private void nomorehunger$healFromFood(
        final Level level,
        final ItemStack item,
        final FoodProperties food,
        final CallbackInfoReturnable<ItemStack> cir
    ) {
        Player player = (Player) (Object) this;
        // Heals on the server side only, so client-side eat calls add nothing.
        if (!level.isClientSide() && !NoMoreHungerConfig.naturalRegeneration()) {
            // Nutrition 6 heals 3 points; nutrition 1 gives 0.5, raised to the 1-point minimum.
            player.heal(Math.max(1.0F, food.nutrition() * 0.5F));
        }
    }
}
