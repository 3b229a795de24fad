// Stands in for Minecraft's Entity; spawns into its world.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class class_1297 {

	public class_2338 pos;
	public boolean named;
	public boolean sneaking;
	private final class_1937 world;
	private final class_1299 type;
	private final UUID uuid = UUID.randomUUID();
	private final List<class_1297> passengers = new ArrayList<>();
	private boolean removed;

	public class_1297(class_1937 world, class_1299 type, class_2338 pos) {
		this.world = world;
		this.type = type;
		this.pos = pos;
		// Minecraft adds an entity to its world only on spawn; this constructor adds it at once.
		world.entities.add(this);
	}

	public class_1937 method_37908() {
		return world;
	}

	public class_2338 method_24515() {
		return pos;
	}

	public UUID method_5667() {
		return uuid;
	}

	public class_1299 method_5864() {
		return type;
	}

	public void method_31472() {
		removed = true;
		world.entities.remove(this);
	}

	public boolean method_31481() {
		return removed;
	}

	public boolean method_16914() {
		return named;
	}

	public List<class_1297> method_5685() {
		return passengers;
	}

	public boolean method_21823() {
		return sneaking;
	}
}
