package com.jalneria;

import dev.architectury.hooks.level.entity.PlayerHooks;
import dev.ftb.mods.ftbchunks.api.ChunkTeamData;
import dev.ftb.mods.ftbchunks.api.ClaimedChunk;
import dev.ftb.mods.ftbchunks.api.FTBChunksAPI;
import dev.ftb.mods.ftblibrary.math.ChunkDimPos;
import dev.ftb.mods.ftbteams.api.property.BooleanProperty;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import org.jetbrains.annotations.Nullable;

/**
 * Shared plumbing for the rule classes: claim lookups, outsider checks and a
 * rate-limited "you can't do that here" message.
 */
public final class ClaimHelper {

	/**
	 * Last time a deny message went to each player, in epoch milliseconds. Only deny reads and
	 * writes it.
	 */
	private static final Map<UUID, Long> LAST_MESSAGE = new ConcurrentHashMap<>();

	private ClaimHelper() {
	}

	/**
	 * Null means there is nothing to judge: the FTB Chunks manager isn't loaded yet, or the chunk
	 * is unclaimed. Every caller treats null as "leave it alone".
	 */
	@Nullable
	public static ChunkTeamData claimAt(class_1937 level, class_2338 pos) {
		if (!FTBChunksAPI.api().isManagerLoaded()) {
			return null;
		}

		ClaimedChunk chunk = FTBChunksAPI.api().getManager().getChunk(new ChunkDimPos(level, pos));
		return chunk == null ? null : chunk.getTeamData();
	}

	public static boolean flag(ChunkTeamData data, BooleanProperty property) {
		return data.getTeam().getProperty(property);
	}

	/**
	 * A player who is neither a member/ally of the claim's team nor in an
	 * admin bypass mode. Fake players and spectators are never outsiders.
	 */
	public static boolean isOutsider(class_3222 player, ChunkTeamData data) {
		if (PlayerHooks.isFake(player) || player.method_7325()) {
			return false;
		}

		UUID id = player.method_5667();

		// This calls getManager without the loaded check, so data should come from claimAt, which
		// has already checked that the manager is loaded.
		if (FTBChunksAPI.api().getManager().getBypassProtection(id)) {
			return false;
		}

		return !data.isTeamMember(id) && !data.isAlly(id);
	}

	/**
	 * Like {@link #isOutsider}, but only raw team/ally membership - used when
	 * judging entities by their owner, not by who is clicking.
	 */
	public static boolean isTrusted(UUID playerId, ChunkTeamData data) {
		return data.isTeamMember(playerId) || data.isAlly(playerId);
	}

	/** Sends a translatable warning, at most once per 1.5s per player. */
	public static void deny(class_3222 player, String key, String fallback) {
		if (!FlagsConfig.get().sendDenyMessages) {
			return;
		}

		long now = System.currentTimeMillis();
		Long last = LAST_MESSAGE.get(player.method_5667());

		// Example: a message at 10000 ms mutes further ones until 11500 ms. Suppressed attempts
		// don't update the stamp, so repeated tries don't extend the silence.
		if (last != null && now - last < 1500L) {
			return;
		}

		LAST_MESSAGE.put(player.method_5667(), now);
		player.method_7353(class_2561.method_48321(key, fallback), true);
	}
}
