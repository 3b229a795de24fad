// Stands in for Minecraft's Text: a translation key with its fallback.
package net.minecraft;

public record class_2561(String key, String fallback) {

	public static class_2561 method_48321(String key, String fallback) {
		return new class_2561(key, fallback);
	}
}
