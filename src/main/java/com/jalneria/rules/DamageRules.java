package com.jalneria.rules;

import com.jalneria.ClaimHelper;
import com.jalneria.Flags;

import dev.ftb.mods.ftbchunks.api.ChunkTeamData;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_3222;

/**
 * Decides whether an outsider player may hurt an entity standing in a claim,
 * according to the claim's hurt flags.
 *
 * Damage without a player attacker is never blocked.
 */
public final class DamageRules {

	private DamageRules() {
	}

	public static boolean allowDamage(class_1309 victim, class_1282 source, float amount) {
		if (victim.method_37908().method_8608()) {
			return true;
		}

		// Only a server player as the source's attacker is judged. A player hurting themselves is
		// always allowed.
		if (!(source.method_5529() instanceof class_3222 attacker) || attacker == victim) {
			return true;
		}

		// The claim at the victim's position decides. An attacker standing outside is still judged
		// by it, while one inside hitting a victim outside is not.
		ChunkTeamData data = ClaimHelper.claimAt(victim.method_37908(), victim.method_24515());
		if (data == null || !ClaimHelper.isOutsider(attacker, data)) {
			return true;
		}

		boolean playerVictim = victim instanceof class_1657;
		boolean allowed = ClaimHelper.flag(data, playerVictim
			? Flags.ALLOW_HURT_PLAYERS
			: Flags.ALLOW_HURT_ENTITIES);

		// Only the message is rate limited; the damage is blocked every time.
		if (!allowed) {
			ClaimHelper.deny(attacker,
				playerVictim ? "jalneria.message.no_hurt_players" : "jalneria.message.no_hurt_entities",
				playerVictim ? "You can't hurt players in this claim" : "You can't hurt entities in this claim");
		}

		return allowed;
	}
}
