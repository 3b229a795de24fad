package com.jalneria.rules;

import com.jalneria.ClaimHelper;
import com.jalneria.Flags;

import dev.ftb.mods.ftbchunks.api.ChunkTeamData;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1656;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Takes away ability flight from outsiders in claims whose flight flag is off,
 * and gives it back once they are no longer restricted.
 */
public final class FlightRules {

	/**
	 * Holds only the players whose flight this class removed. restore acts only on them, so no one
	 * else is ever granted flight here.
	 */
	private static final Set<UUID> RESTRICTED = new HashSet<>();

	private FlightRules() {
	}

	public static void tick(MinecraftServer server) {
		// checked every 10 ticks
		if (server.method_3780() % 10 != 0) {
			return;
		}

		// A player entering a claim can keep flying for up to 9 ticks before the next check.
		for (class_3222 player : server.method_3760().method_14571()) {
			if (shouldRestrict(player)) {
				class_1656 abilities = player.method_31549();

				// There is nothing to take away, so the player isn't added to RESTRICTED and won't
				// be handed flight by restore.
				if (!abilities.field_7478 && !abilities.field_7479) {
					continue;
				}

				abilities.field_7478 = false;
				abilities.field_7479 = false;
				player.method_7355();
				RESTRICTED.add(player.method_5667());

				// Sent only when flight was actually removed, and still rate limited by deny.
				ClaimHelper.deny(player, "jalneria.message.no_flight", "You can't fly in this claim");
			} else {
				// Covers leaving the claim, becoming a member or ally, and the flag being switched
				// on.
				restore(player);
			}
		}
	}

	/**
	 * Gives flight back to a player whose flight was taken by this class.
	 */
	public static void restore(class_3222 player) {
		if (RESTRICTED.remove(player.method_5667())) {
			// Only field_7478 is set back; field_7479 stays false.
			player.method_31549().field_7478 = true;
			player.method_7355();
		}
	}

	private static boolean shouldRestrict(class_3222 player) {
		// Players passing either check are never restricted, and any flight they have is left
		// alone.
		if (player.method_7337() || player.method_7325()) {
			return false;
		}

		ChunkTeamData data = ClaimHelper.claimAt(player.method_37908(), player.method_24515());
		return data != null && ClaimHelper.isOutsider(player, data) && !ClaimHelper.flag(data, Flags.ALLOW_FLIGHT);
	}
}
