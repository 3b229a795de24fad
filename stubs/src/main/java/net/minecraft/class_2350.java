// Stands in for Minecraft's Direction.
package net.minecraft;

public enum class_2350 {
	UP
}
