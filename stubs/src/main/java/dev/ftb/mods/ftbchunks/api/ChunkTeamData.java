// Stands in for FTB Chunks' ChunkTeamData: a team with its members and allies.
package dev.ftb.mods.ftbchunks.api;

import dev.ftb.mods.ftbteams.api.Team;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class ChunkTeamData {

	public final Set<UUID> members = new HashSet<>();
	public final Set<UUID> allies = new HashSet<>();
	private final Team team = new Team();

	public Team getTeam() {
		return team;
	}

	public boolean isTeamMember(UUID id) {
		return members.contains(id);
	}

	public boolean isAlly(UUID id) {
		return allies.contains(id);
	}
}
