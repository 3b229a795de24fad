// Stands in for FTB Library's ChunkDimPos: a dimension and a chunk's x and z.
package dev.ftb.mods.ftblibrary.math;

import net.minecraft.class_1937;
import net.minecraft.class_2338;

public record ChunkDimPos(class_1937 dimension, int x, int z) {

	public ChunkDimPos(class_1937 world, class_2338 pos) {
		this(world, pos.x() >> 4, pos.z() >> 4);
	}
}
