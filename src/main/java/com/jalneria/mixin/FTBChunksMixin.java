package com.jalneria.mixin;

import com.jalneria.ClaimHelper;
import com.jalneria.rules.InteractionRules;

import dev.architectury.event.EventResult;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Hooks FTB Chunks' block right-click handler. We either return our own
 * {@link EventResult} (pass for ALLOW, interrupt for DENY) or leave the
 * decision to FTB Chunks.
 */
@Mixin(targets = "dev.ftb.mods.ftbchunks.FTBChunks", remap = false)
public abstract class FTBChunksMixin {

	@Inject(method = "blockRightClick", at = @At("HEAD"), cancellable = true, remap = false)
	private void ftbcf$blockRightClick(class_1657 player, class_1268 hand, class_2338 pos,
		class_2350 face, CallbackInfoReturnable<EventResult> cir) {

		if (!(player instanceof class_3222 serverPlayer)) {
			// only server players are decided here
			return;
		}

		// Setting a return value cancels the original handler, so ALLOW skips FTB Chunks' block
		// protection by passing the event on. DEFER lets the original handler run.
		switch (InteractionRules.rightClickBlock(serverPlayer, hand, pos)) {
			case ALLOW -> cir.setReturnValue(EventResult.pass());
			case DENY -> {
				// resync the player's inventory with the client
				serverPlayer.field_7512.method_34252();
				ClaimHelper.deny(serverPlayer, "jalneria.message.no_interact",
					"You can't interact with that in this claim");
				cir.setReturnValue(EventResult.interruptFalse());
			}
			case DEFER -> {
			}
		}
	}
}
