/*
 * Checks start-up: that running the entrypoints wrote the config file, which seven flags the mod
 * supplies through FTB Teams' COLLECT_PROPERTIES event with what defaults, and how
 * FlagsConfig.load handles a partial and an unreadable file.
 */
package com.jalneria;

import dev.ftb.mods.ftbteams.api.event.TeamCollectPropertiesEvent;
import dev.ftb.mods.ftbteams.api.event.TeamEvent;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class StartTest extends Fixture {

	private static List<String> collect() {
		TeamCollectPropertiesEvent event = new TeamCollectPropertiesEvent();
		TeamEvent.COLLECT_PROPERTIES.invoker().accept(event);
		// Renders each collected property as id=default, so the expected list also fixes the order
		// in which the flags are added.
		return event.properties.stream().map(p -> p.id() + "=" + p.defaultValue().get()).toList();
	}

	@Test
	void startWritesConfigAndCollectsTheSevenFlags() {
		assertTrue(CONFIG_WRITTEN);
		assertEquals(List.of("jalneria:allow_containers=false", "jalneria:allow_block_interact=false",
			"jalneria:allow_animal_interact=false", "jalneria:allow_hurt_entities=false",
			"jalneria:allow_hurt_players=false", "jalneria:allow_flight=true",
			"jalneria:allow_foreign_entities=true"), collect());
	}

	@Test
	void configFileTakesEffectAndGetsMissingFieldsWrittenBack() throws IOException {
		// Only two keys are given: both take effect, and the missing sendDenyMessages is written
		// back with its default true.
		Files.writeString(CONFIG.toPath(), "{\"defaultAllowFlight\": false, \"entityScanIntervalTicks\": 5}");
		FlagsConfig.load();

		assertEquals(5, FlagsConfig.get().entityScanIntervalTicks);
		assertTrue(collect().contains("jalneria:allow_flight=false"));
		assertTrue(Files.readString(CONFIG.toPath()).contains("\"sendDenyMessages\": true"));
	}

	@Test
	void unreadableConfigKeepsDefaultsAndIsNotOverwritten() throws IOException {
		// Invalid JSON leaves the defaults in place and the file as it was.
		Files.writeString(CONFIG.toPath(), "not json {");
		FlagsConfig.load();

		assertTrue(FlagsConfig.get().defaultAllowFlight);
		assertEquals("not json {", Files.readString(CONFIG.toPath()));
	}
}
