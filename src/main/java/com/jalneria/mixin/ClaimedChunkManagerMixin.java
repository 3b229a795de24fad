package com.jalneria.mixin;

import com.jalneria.ClaimHelper;
import com.jalneria.rules.InteractionRules;

import dev.ftb.mods.ftbchunks.api.Protection;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_2338;
import net.minecraft.class_3222;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Hooks FTB Chunks' protection check for entity interaction
 * ({@code INTERACT_ENTITY}); the {@code actor} argument is the player
 * performing the interaction.
 *
 * Our decision either overrides the check or defers to FTB Chunks' own one.
 */
@Mixin(targets = "dev.ftb.mods.ftbchunks.data.ClaimedChunkManagerImpl", remap = false)
public abstract class ClaimedChunkManagerMixin {

	@Inject(method = "shouldPreventInteraction", at = @At("HEAD"), cancellable = true, remap = false)
	private void ftbcf$entityInteract(@Nullable class_1297 actor, class_1268 hand, class_2338 pos,
		Protection protection, @Nullable class_1297 target, CallbackInfoReturnable<Boolean> cir) {

		// Other protection types, and checks without a target entity, go to FTB Chunks untouched.
		if (protection != Protection.INTERACT_ENTITY || target == null) {
			return;
		}

		// Non-player actors are left to FTB Chunks.
		if (!(actor instanceof class_3222 player)) {
			return;
		}

		// The hooked method returns true to prevent. So ALLOW returns false and DENY returns true,
		// and both skip FTB Chunks' own check. DEFER leaves the callback uncancelled.
		switch (InteractionRules.rightClickEntity(player, target)) {
			case ALLOW -> cir.setReturnValue(false);
			case DENY -> {
				ClaimHelper.deny(player, "jalneria.message.no_interact_entity",
					"You can't interact with that in this claim");
				cir.setReturnValue(true);
			}
			case DEFER -> {
			}
		}
	}
}
