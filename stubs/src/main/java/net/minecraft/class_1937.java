// Stands in for Minecraft's World: its block states and entities.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1937 {

	private static final class_2680 AIR = new class_2680(false);

	public final Map<class_2338, class_2680> blocks = new HashMap<>();
	public final List<class_1297> entities = new ArrayList<>();
	private final boolean client;

	public class_1937(boolean client) {
		this.client = client;
	}

	public boolean method_8608() {
		return client;
	}

	public class_2680 method_8320(class_2338 pos) {
		return blocks.getOrDefault(pos, AIR);
	}
}
