/*
 * Mod entry point: loads the config, then wires the flag properties, the damage check, the
 * per-tick flight and entity sweeps, and a flight restore on disconnect into server events.
 */
package com.jalneria;

import com.jalneria.rules.DamageRules;
import com.jalneria.rules.EntityRules;
import com.jalneria.rules.FlightRules;

import dev.ftb.mods.ftbteams.api.event.TeamEvent;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JalneRia implements ModInitializer {

	public static final String MOD_ID = "jalneria";
	public static final Logger LOGGER = LoggerFactory.getLogger("FTB Chunks Flags");

	@Override
	public void onInitialize() {
		// Loading comes first, so that later reads through FlagsConfig.get() see the file's
		// values.
		FlagsConfig.load();

		TeamEvent.COLLECT_PROPERTIES.register(Flags::collect);

		ServerLivingEntityEvents.ALLOW_DAMAGE.register(DamageRules::allowDamage);

		// Both run at the end of every tick and throttle themselves by tick count.
		ServerTickEvents.END_SERVER_TICK.register(server -> {
			FlightRules.tick(server);
			EntityRules.tick(server);
		});

		// Gives a restricted player their flight back before they leave.
		ServerPlayConnectionEvents.DISCONNECT.register((handler, server) ->
			FlightRules.restore(handler.method_32311())
		);

		LOGGER.info("FTB Chunks Flags loaded");
	}
}
