// Stands in for FTB Chunks' FTBChunksTags.
package dev.ftb.mods.ftbchunks.api;

import net.minecraft.class_6862;

public final class FTBChunksTags {

	private FTBChunksTags() {
	}

	public static final class Blocks {

		public static final class_6862 INTERACT_WHITELIST_TAG = new class_6862("ftbchunks:interact_whitelist");
	}

	public static final class Entities {

		public static final class_6862 ENTITY_INTERACT_WHITELIST_TAG = new class_6862("ftbchunks:entity_interact_whitelist");
	}
}
