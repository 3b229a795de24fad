// Stands in for Minecraft's server: counts ticks, holds worlds and players, fires Fabric API's server events.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3324;

public class MinecraftServer {

	public final List<class_3218> worlds = new ArrayList<>();
	private final class_3324 players = new class_3324();
	private int ticks;

	public int method_3780() {
		return ticks;
	}

	public Iterable<class_3218> method_3738() {
		return worlds;
	}

	public class_3324 method_3760() {
		return players;
	}

	public void tick() {
		ticks++;
		// Only END_SERVER_TICK fires here, whereas Fabric API also fires START_SERVER_TICK at each
		// real tick's start.
		ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
	}

	public void disconnect(class_3222 player) {
		players.method_14571().remove(player);
		ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(new class_3244(player), this);
	}
}
