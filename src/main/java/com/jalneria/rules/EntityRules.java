/*
 * Periodically sweeps each server world's entities and discards non-player candidates standing in
 * a claim whose foreign-entity flag is off. Entities listed by type, named ones, those with a
 * player in method_5685's list, and pets owned by a member or ally are exempt. The config is read
 * once per sweep.
 */
package com.jalneria.rules;

import com.jalneria.ClaimHelper;
import com.jalneria.Flags;
import com.jalneria.FlagsConfig;

import dev.ftb.mods.ftbchunks.api.ChunkTeamData;
import dev.ftb.mods.ftbchunks.api.FTBChunksAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1657;
import net.minecraft.class_3218;
import net.minecraft.class_6025;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

/**
 * Every {@code entityScanIntervalTicks} ticks, removes entities standing in
 * claims whose foreign-entity flag is off, unless they are exempt.
 */
public final class EntityRules {

	private EntityRules() {
	}

	public static void tick(MinecraftServer server) {
		FlagsConfig config = FlagsConfig.get();
		// Clamps a zero or negative setting to 1, which keeps the modulo below valid; with 40,
		// sweeps run on ticks 40, 80, 120.
		int interval = Math.max(1, config.entityScanIntervalTicks);

		if (server.method_3780() % interval != 0 || !FTBChunksAPI.api().isManagerLoaded()) {
			return;
		}

		// With nothing claimed, every lookup would return null, so the sweep is skipped.
		if (FTBChunksAPI.api().getManager().getAllClaimedChunks().isEmpty()) {
			return;
		}

		for (class_3218 level : server.method_3738()) {
			// collect first, remove after iterating the entity list
			List<class_1297> toRemove = new ArrayList<>();

			for (class_1297 entity : level.method_27909()) {
				if (!isCandidate(entity, config)) {
					continue;
				}

				ChunkTeamData data = ClaimHelper.claimAt(level, entity.method_24515());
				if (data == null || ClaimHelper.flag(data, Flags.ALLOW_FOREIGN_ENTITIES)
					|| isExempt(entity, data, config)) {
					continue;
				}

				toRemove.add(entity);
			}

			// Discarding waits until the level's scan has finished.
			toRemove.forEach(class_1297::method_31472);
		}
	}

	private static boolean isCandidate(class_1297 entity, FlagsConfig config) {
		if (entity instanceof class_1657 || entity.method_31481()) {
			return false;
		}

		// When entityFlagAffectsOnlyMobs is true, only class_1308 instances qualify; when false,
		// any non-player entity that is not already removed does.
		return !config.entityFlagAffectsOnlyMobs || entity instanceof class_1308;
	}

	private static boolean isExempt(class_1297 entity, ChunkTeamData data, FlagsConfig config) {
		// The registry id string, such as "minecraft:item", must match a list entry exactly.
		String typeId = class_7923.field_41177.method_10221(entity.method_5864()).toString();
		if (config.exemptEntityTypes.contains(typeId)) {
			return true;
		}

		if (config.exemptNamedEntities && entity.method_16914()) {
			return true;
		}

		if (entity.method_5685().stream().anyMatch(p -> p instanceof class_1657)) {
			return true;
		}

		// A null owner, or one outside the team and its allies, gives no exemption.
		if (config.exemptTamedPets && entity instanceof class_6025 ownable) {
			UUID owner = ownable.method_6139();
			if (owner != null && ClaimHelper.isTrusted(owner, data)) {
				return true;
			}
		}

		return false;
	}
}
