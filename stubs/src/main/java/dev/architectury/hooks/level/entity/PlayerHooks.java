// Stands in for Architectury's PlayerHooks.
package dev.architectury.hooks.level.entity;

import net.fabricmc.fabric.api.entity.FakePlayer;
import net.minecraft.class_1657;

public final class PlayerHooks {

	private PlayerHooks() {
	}

	public static boolean isFake(class_1657 player) {
		return player instanceof FakePlayer;
	}
}
