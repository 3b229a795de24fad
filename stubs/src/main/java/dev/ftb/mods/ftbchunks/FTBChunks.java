// Stands in for FTB Chunks' main class: its block right-click check (a mixin target).
package dev.ftb.mods.ftbchunks;

import dev.architectury.event.EventResult;
import dev.ftb.mods.ftbchunks.api.FTBChunksAPI;
import dev.ftb.mods.ftbchunks.api.Protection;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2350;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class FTBChunks {

	public EventResult blockRightClick(class_1657 player, class_1268 hand, class_2338 pos, class_2350 face) {
		// HEAD injections run through this explicit call; real Mixin weaves them into the method's
		// bytecode.
		CallbackInfoReturnable<EventResult> cir = FabricLoader.getInstance().head(FTBChunks.class, "blockRightClick",
			player, hand, pos, face);
		if (cir.isCancelled()) {
			return cir.getReturnValue();
		}
		return FTBChunksAPI.api().getManager().shouldPreventInteraction(player, hand, pos, Protection.INTERACT_BLOCK, null)
			? EventResult.interruptFalse() : EventResult.pass();
	}
}
