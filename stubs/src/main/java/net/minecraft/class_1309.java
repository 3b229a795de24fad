// Stands in for Minecraft's LivingEntity; damage asks Fabric API's ALLOW_DAMAGE.
package net.minecraft;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public class class_1309 extends class_1297 {

	public class_1309(class_1937 world, class_1299 type, class_2338 pos) {
		super(world, type, pos);
	}

	/**
	 * Changes no health, unlike Minecraft. Only ALLOW_DAMAGE decides the result.
	 */
	public boolean damage(class_1282 source, float amount) {
		return ServerLivingEntityEvents.ALLOW_DAMAGE.invoker().allowDamage(this, source, amount);
	}
}
