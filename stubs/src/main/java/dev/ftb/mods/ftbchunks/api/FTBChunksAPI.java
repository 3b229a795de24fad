// Stands in for FTB Chunks' API: its claim manager, once loaded.
package dev.ftb.mods.ftbchunks.api;

import dev.ftb.mods.ftbchunks.data.ClaimedChunkManagerImpl;

public final class FTBChunksAPI {

	private static final FTBChunksAPI API = new FTBChunksAPI();

	public ClaimedChunkManagerImpl manager;

	public static FTBChunksAPI api() {
		return API;
	}

	public boolean isManagerLoaded() {
		return manager != null;
	}

	public ClaimedChunkManagerImpl getManager() {
		return manager;
	}
}
