// Stands in for Minecraft's Registry: the id of each registered value.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2378<T> {

	final Map<T, class_2960> ids = new HashMap<>();

	public class_2960 method_10221(T value) {
		return ids.get(value);
	}
}
