// Stands in for the dedicated server's start: loads the mods, collects the team properties and runs a few ticks.
package net.minecraft.server;

import dev.ftb.mods.ftbteams.api.event.TeamCollectPropertiesEvent;
import dev.ftb.mods.ftbteams.api.event.TeamEvent;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_3218;

public final class Main {

	private Main() {
	}

	public static void main(String[] args) {
		FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);

		TeamCollectPropertiesEvent event = new TeamCollectPropertiesEvent();
		TeamEvent.COLLECT_PROPERTIES.invoker().accept(event);
		event.properties.forEach(property -> System.out.println(property.id() + " = " + property.defaultValue().get()));

		MinecraftServer server = new MinecraftServer();
		server.worlds.add(new class_3218());
		// Only 40 ticks; a real server runs until stopped.
		for (int i = 0; i < 40; i++) {
			server.tick();
		}
	}
}
