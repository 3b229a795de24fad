// Stands in for Fabric API's FakePlayer.
package net.fabricmc.fabric.api.entity;

import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class FakePlayer extends class_3222 {

	public FakePlayer(class_3218 world, class_2338 pos) {
		super(world, pos);
	}
}
