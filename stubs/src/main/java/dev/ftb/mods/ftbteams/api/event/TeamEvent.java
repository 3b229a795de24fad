// Stands in for FTB Teams' TeamEvent.
package dev.ftb.mods.ftbteams.api.event;

import java.util.function.Consumer;

import net.fabricmc.fabric.api.event.Event;

public final class TeamEvent {

	public static final Event<Consumer<TeamCollectPropertiesEvent>> COLLECT_PROPERTIES = new Event<>(listeners -> event ->
		listeners.forEach(listener -> listener.accept(event)));

	private TeamEvent() {
	}
}
