// Stands in for FTB Chunks' claim manager: claims, bypass mode, and its interaction check (a mixin target).
package dev.ftb.mods.ftbchunks.data;

import dev.ftb.mods.ftbchunks.api.ClaimedChunk;
import dev.ftb.mods.ftbchunks.api.Protection;
import dev.ftb.mods.ftblibrary.math.ChunkDimPos;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_2338;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class ClaimedChunkManagerImpl {

	public final Map<ChunkDimPos, ClaimedChunk> claims = new HashMap<>();
	public final Set<UUID> bypass = new HashSet<>();

	public ClaimedChunk getChunk(ChunkDimPos pos) {
		return claims.get(pos);
	}

	public boolean getBypassProtection(UUID id) {
		return bypass.contains(id);
	}

	public Collection<ClaimedChunk> getAllClaimedChunks() {
		return claims.values();
	}

	public boolean shouldPreventInteraction(class_1297 actor, class_1268 hand, class_2338 pos, Protection protection,
		class_1297 target) {
		// Mixin HEAD handlers run via this call here, rather than from code woven into the method.
		CallbackInfoReturnable<Boolean> cir = FabricLoader.getInstance().head(ClaimedChunkManagerImpl.class,
			"shouldPreventInteraction", actor, hand, pos, protection, target);
		if (cir.isCancelled()) {
			return cir.getReturnValue();
		}
		ClaimedChunk chunk = getChunk(new ChunkDimPos(actor.method_37908(), pos));
		UUID id = actor.method_5667();
		return chunk != null && !getBypassProtection(id) && !chunk.getTeamData().isTeamMember(id)
			&& !chunk.getTeamData().isAlly(id);
	}
}
