/*
 * After each player tick, when enabled, sets the infection value in the Undergarden data
 * attachment to zero on both sides and syncs the change from the server.
 */
package com.github.elvitec.nomorehunger.neoforge.mixin.undergarden;

import com.github.elvitec.nomorehunger.config.UndergardenConfig;

import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import quek.undergarden.registry.UGAttachments;

/**
 * Keeps Utheric Infection at zero at the end of each player tick.
 */
@Mixin(Player.class)
public abstract class UndergardenPlayerMixin {
	@Inject(method = "tick", at = @At("TAIL"))
	private void nomorehunger$removeUthericInfection(CallbackInfo ci) {
		if (!UndergardenConfig.removeUthericInfection()) return;

		Player player = (Player) (Object) this;
		var undergardenData = player.getData(UGAttachments.UNDERGARDEN_DATA);
		// Returning when the value is already zero avoids re-setting and re-syncing the attachment
		// on every tick.
		if (undergardenData.uthericInfection() == 0.0F) return;

		// The value returned by setInfectionLevel is stored back through setData.
		player.setData(UGAttachments.UNDERGARDEN_DATA, undergardenData.setInfectionLevel(0.0F));
		// Only the server syncs the attachment; the client just clears its local copy.
		if (!player.level().isClientSide()) {
			player.syncData(UGAttachments.UNDERGARDEN_DATA);
		}
	}
}
