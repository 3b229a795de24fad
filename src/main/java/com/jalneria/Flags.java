/*
 * Declares the per-claim protection settings as seven boolean FTB Teams properties, each with an
 * id under the mod namespace and a default that a lambda reads from the current config whenever it
 * is asked. collect hands all of them to the properties event, so teams carry them.
 */
package com.jalneria;

import dev.ftb.mods.ftbteams.api.event.TeamCollectPropertiesEvent;
import dev.ftb.mods.ftbteams.api.property.BooleanProperty;

import java.util.function.Supplier;

import net.minecraft.class_2960;

/**
 * The per-claim protection settings, exposed as FTB Teams properties.
 */
public final class Flags {

	public static final BooleanProperty ALLOW_CONTAINERS =
		bool("allow_containers", () -> FlagsConfig.get().defaultAllowContainers);

	public static final BooleanProperty ALLOW_BLOCK_INTERACT =
		bool("allow_block_interact", () -> FlagsConfig.get().defaultAllowBlockInteract);

	public static final BooleanProperty ALLOW_ANIMAL_INTERACT =
		bool("allow_animal_interact", () -> FlagsConfig.get().defaultAllowAnimalInteract);

	public static final BooleanProperty ALLOW_HURT_ENTITIES =
		bool("allow_hurt_entities", () -> FlagsConfig.get().defaultAllowHurtEntities);

	public static final BooleanProperty ALLOW_HURT_PLAYERS =
		bool("allow_hurt_players", () -> FlagsConfig.get().defaultAllowHurtPlayers);

	public static final BooleanProperty ALLOW_FLIGHT =
		bool("allow_flight", () -> FlagsConfig.get().defaultAllowFlight);

	public static final BooleanProperty ALLOW_FOREIGN_ENTITIES =
		bool("allow_foreign_entities", () -> FlagsConfig.get().defaultAllowForeignEntities);

	private Flags() {
	}

	/**
	 * The id is the mod id plus the path, so "allow_flight" becomes jalneria:allow_flight.
	 */
	private static BooleanProperty bool(String path, Supplier<Boolean> def) {
		return new BooleanProperty(class_2960.method_60655(JalneRia.MOD_ID, path), def);
	}

	/**
	 * Each new constant above also needs its own add call here, or it is never passed to the
	 * event.
	 */
	public static void collect(TeamCollectPropertiesEvent event) {
		event.add(ALLOW_CONTAINERS);
		event.add(ALLOW_BLOCK_INTERACT);
		event.add(ALLOW_ANIMAL_INTERACT);
		event.add(ALLOW_HURT_ENTITIES);
		event.add(ALLOW_HURT_PLAYERS);
		event.add(ALLOW_FLIGHT);
		event.add(ALLOW_FOREIGN_ENTITIES);
	}
}
