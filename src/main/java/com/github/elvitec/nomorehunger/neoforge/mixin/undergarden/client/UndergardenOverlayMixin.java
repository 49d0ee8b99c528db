package com.github.elvitec.nomorehunger.neoforge.mixin.undergarden.client;

import com.github.elvitec.nomorehunger.config.UndergardenConfig;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import quek.undergarden.client.event.UGOverlayEvents;

/**
 * Undergarden renders its Utheric Infection HUD through a static client event handler. Cancelling
 * the renderer at its head hides the bar.
 */
@Mixin(value = UGOverlayEvents.class, remap = false)
public abstract class UndergardenOverlayMixin {
	/**
	 * remap is false because this targets Undergarden's own method, not a Minecraft name.
	 * Cancelling at HEAD skips the whole bar.
	 */
	@Inject(
			method = "renderUthericInfectionBar",
			at = @At("HEAD"),
			cancellable = true,
			remap = false
	)
	private static void nomorehunger$hideUthericInfection(int width, int height, GuiGraphicsExtractor graphics,
												  Gui gui, Player player, CallbackInfo ci) {
		// This only hides the bar. UndergardenPlayerMixin separately keeps the infection value at
		// zero.
		if (UndergardenConfig.removeUthericInfection()) {
			ci.cancel();
		}
	}
}
