// Stands in for FTB Chunks' ClaimedChunk.
package dev.ftb.mods.ftbchunks.api;

public record ClaimedChunk(ChunkTeamData teamData) {

	public ChunkTeamData getTeamData() {
		return teamData;
	}
}
