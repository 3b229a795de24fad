package com.jalneria;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Server config (jalneria.json).
 *
 * The boolean {@code default...} fields are the default values of the
 * per-team claim flags.
 */
public final class FlagsConfig {

	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

	/**
	 * Starts as a defaults object, so get() never returns null, even before load() runs.
	 */
	private static FlagsConfig instance = new FlagsConfig();

	// flag defaults

	public boolean defaultAllowContainers = false;
	public boolean defaultAllowBlockInteract = false;
	public boolean defaultAllowAnimalInteract = false;
	public boolean defaultAllowHurtEntities = false;
	public boolean defaultAllowHurtPlayers = false;
	/**
	 * Flight and foreign entities are the only flags allowed by default.
	 */
	public boolean defaultAllowFlight = true;
	public boolean defaultAllowForeignEntities = true;

	// entity expulsion

	/** Ticks between sweeps of loaded, claimed chunks for foreign entities. */
	public int entityScanIntervalTicks = 40;

	/** When false, the foreign-entity flag can remove any entity, not only mobs. */
	public boolean entityFlagAffectsOnlyMobs = true;

	/** Entities with a custom name (name tag, named mob) are never expelled. */
	public boolean exemptNamedEntities = true;

	/** Tamed/owned entities whose owner is a member or ally of the claim stay. */
	public boolean exemptTamedPets = true;

	/** Entity type ids that are always allowed (e.g. dropped items). */
	public List<String> exemptEntityTypes = new ArrayList<>(List.of(
		"minecraft:item",
		"minecraft:experience_orb"
	));

	// messages

	/** Tell outsiders why their action was blocked. */
	public boolean sendDenyMessages = true;

	public static FlagsConfig get() {
		return instance;
	}

	public static void load() {
		Path path = FabricLoader.getInstance().getConfigDir().resolve(JalneRia.MOD_ID + ".json");

		if (Files.exists(path)) {
			try (Reader reader = Files.newBufferedReader(path)) {
				// Gson builds the object through the no-arg constructor, so keys missing from the
				// file keep the field initialisers above.
				FlagsConfig loaded = GSON.fromJson(reader, FlagsConfig.class);

				// An empty file parses to null, and the current instance is kept then.
				if (loaded != null) {
					instance = loaded;
				}
			} catch (Exception e) {
				JalneRia.LOGGER.error("Could not read {}, using defaults", path, e);
				// Returning here skips the write-back, so a file that failed to parse is left as
				// it is instead of being overwritten with defaults.
				return;
			}
		}

		// write the file back so newly added fields become visible
		try (Writer writer = Files.newBufferedWriter(path)) {
			GSON.toJson(instance, writer);
		} catch (IOException e) {
			JalneRia.LOGGER.error("Could not write {}", path, e);
		}
	}
}
