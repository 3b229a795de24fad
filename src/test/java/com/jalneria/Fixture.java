/*
 * Shared set-up for the mod's tests: a static block starts the mod once per run, and each test
 * instance builds a new server with one world, a claim on CLAIMED's chunk whose only member is
 * member, and an outsider standing in that same chunk.
 */
package com.jalneria;

import dev.ftb.mods.ftbchunks.api.ChunkTeamData;
import dev.ftb.mods.ftbchunks.api.ClaimedChunk;
import dev.ftb.mods.ftbchunks.api.FTBChunksAPI;
import dev.ftb.mods.ftbchunks.data.ClaimedChunkManagerImpl;
import dev.ftb.mods.ftblibrary.math.ChunkDimPos;
import dev.ftb.mods.ftbteams.api.property.BooleanProperty;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1299;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_6862;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.AfterEach;

/** The mod started once; per test, a server with a claimed chunk. */
abstract class Fixture {

	static final File CONFIG = new File("config/jalneria.json");
	static final class_2338 CLAIMED = new class_2338(1, 64, 1);
	static final class_2338 WILD = new class_2338(40, 64, 40);
	static final boolean CONFIG_WRITTEN;

	static {
		// Deleting first makes CONFIG_WRITTEN true only if the mod's own start-up wrote the file.
		CONFIG.delete();
		FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
		CONFIG_WRITTEN = CONFIG.exists();
	}

	final MinecraftServer server = new MinecraftServer();
	final class_3218 world = new class_3218();
	final ChunkTeamData claim = new ChunkTeamData();
	/**
	 * player() uses world and server, so these fields must stay declared after them.
	 */
	final class_3222 member = player();
	final class_3222 outsider = player();

	Fixture() {
		// FTBChunksAPI.api() is one shared instance, so a new manager per test keeps claims and
		// bypass entries from leaking between tests.
		FTBChunksAPI.api().manager = new ClaimedChunkManagerImpl();
		FTBChunksAPI.api().manager.claims.put(new ChunkDimPos(world, CLAIMED), new ClaimedChunk(claim));
		claim.members.add(member.method_5667());
		server.worlds.add(world);
	}

	@AfterEach
	void resetConfig() throws IOException {
		// Tests change the file and FlagsConfig.get() fields, so reloading from an empty object
		// stops that carrying into the next test.
		Files.writeString(CONFIG.toPath(), "{}");
		FlagsConfig.load();
	}

	final class_3222 player() {
		class_3222 player = new class_3222(world, CLAIMED);
		server.method_3760().method_14571().add(player);
		return player;
	}

	void set(BooleanProperty flag, boolean value) {
		claim.getTeam().properties.put(flag, value);
	}

	void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			server.tick();
		}
	}

	static class_1299 type(String path, class_6862... tags) {
		return new class_1299(class_2960.method_60655("minecraft", path), tags);
	}
}
