// Stands in for FTB Chunks' Protection.
package dev.ftb.mods.ftbchunks.api;

public enum Protection {
	INTERACT_BLOCK, INTERACT_ENTITY
}
