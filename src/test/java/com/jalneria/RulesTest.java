/*
 * Checks the mod's rules that act without a click: who may hurt whom in a claim, answered through
 * Fabric API's ALLOW_DAMAGE event, the deny message, taking flight from outsiders, and sweeping
 * foreign entities. The last two run on server ticks, so the asserted tick counts fix the periods
 * the default config gives.
 */
package com.jalneria;

import dev.ftb.mods.ftbchunks.api.FTBChunksAPI;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1429;
import net.minecraft.class_1656;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_6025;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class RulesTest extends Fixture {

	private final class_1308 zombie = new class_1308(world, type("zombie"), CLAIMED);

	private static boolean hit(class_1309 victim, class_3222 attacker) {
		return victim.damage(new class_1282(attacker), 1);
	}

	@Test
	void outsidersMayNotHurtUnlessTheFlagIsOn() {
		class_3222 ally = player();
		class_3222 admin = player();
		class_3222 wanderer = player();
		claim.allies.add(ally.method_5667());
		FTBChunksAPI.api().getManager().bypass.add(admin.method_5667());
		wanderer.pos = WILD;

		// Outsiders may not hurt anyone in the claim, while members, allies, bypass players, hits
		// with no attacker and self-hits pass.
		assertFalse(hit(member, outsider));
		assertFalse(hit(zombie, outsider));
		assertTrue(hit(zombie, member));
		assertTrue(hit(zombie, ally));
		assertTrue(hit(zombie, admin));
		assertTrue(hit(zombie, null));
		assertTrue(hit(outsider, outsider));
		// wanderer stands at WILD, chunk 2, 2 since 40 >> 4 is 2, outside the claim, so the hit
		// passes although outsider still stands at CLAIMED.
		assertTrue(hit(wanderer, outsider));

		set(Flags.ALLOW_HURT_PLAYERS, true);
		// ALLOW_HURT_PLAYERS opens player victims only; the zombie still needs
		// ALLOW_HURT_ENTITIES.
		assertTrue(hit(member, outsider));
		assertFalse(hit(zombie, outsider));
		set(Flags.ALLOW_HURT_ENTITIES, true);
		assertTrue(hit(zombie, outsider));
	}

	@Test
	void denyMessageOncePerWindowAndOnlyWhenEnabled() {
		hit(member, outsider);
		// The second hit falls in the same message window, so only one message is recorded.
		hit(member, outsider);
		assertEquals(List.of(class_2561.method_48321("jalneria.message.no_hurt_players",
			"You can't hurt players in this claim")), outsider.actionBar);

		FlagsConfig.get().sendDenyMessages = false;
		// A fresh player, so the silence comes from sendDenyMessages and not from outsider's open
		// window.
		class_3222 other = player();
		hit(member, other);
		assertTrue(other.actionBar.isEmpty());
	}

	@Test
	void outsidersLoseFlightInTheClaimAndGetItBack() {
		set(Flags.ALLOW_FLIGHT, false);
		class_3222 creative = player();
		class_3222 spectator = player();
		creative.creative = true;
		spectator.spectator = true;
		for (class_3222 player : List.of(outsider, creative, spectator)) {
			player.method_31549().field_7478 = true;
			player.method_31549().field_7479 = true;
		}
		class_1656 abilities = outsider.method_31549();

		// field_7479 survives 9 ticks and the 10th clears both fields, so the flight check fires
		// on tick 10 under the default config; creative and spectator players keep field_7479.
		tick(9);
		assertTrue(abilities.field_7479);
		tick(1);
		assertFalse(abilities.field_7478 || abilities.field_7479);
		assertEquals(1, outsider.abilityUpdates);
		assertTrue(creative.method_31549().field_7479 && spectator.method_31549().field_7479);

		outsider.pos = WILD;
		// After 10 ticks at WILD field_7478 comes back, and returning to CLAIMED takes it again.
		tick(10);
		assertTrue(abilities.field_7478);
		outsider.pos = CLAIMED;
		tick(10);
		assertFalse(abilities.field_7478);
		server.disconnect(outsider);
		// Disconnecting restores field_7478 at once, without a tick.
		assertTrue(abilities.field_7478);
	}

	@Test
	void foreignEntitiesSweptUnlessExempt() {
		set(Flags.ALLOW_FOREIGN_ENTITIES, false);
		class_1308 named = new class_1308(world, type("zombie"), CLAIMED);
		class_1308 mount = new class_1308(world, type("horse"), CLAIMED);
		class_1308 pet = new Pet(member.method_5667());
		class_1308 stray = new Pet(outsider.method_5667());
		class_1297 item = new class_1297(world, type("item"), CLAIMED);
		class_1297 arrow = new class_1297(world, type("arrow"), CLAIMED);
		named.named = true;
		mount.method_5685().add(outsider);

		tick(39);
		// The sweep runs on tick 40: the unowned zombie survives 39 ticks, and it and stray, owned
		// by outsider, go on the 40th.
		assertFalse(zombie.method_31481());
		tick(1);
		assertTrue(zombie.method_31481() && stray.method_31481());
		// Named mobs, a mob carrying an outsider as passenger, a member's pet and, while
		// entityFlagAffectsOnlyMobs is on, the arrow are all spared.
		assertFalse(named.method_31481() || mount.method_31481() || pet.method_31481() || arrow.method_31481());

		FlagsConfig.get().entityFlagAffectsOnlyMobs = false;
		tick(40);
		assertTrue(arrow.method_31481());
		assertFalse(item.method_31481());

		set(Flags.ALLOW_FOREIGN_ENTITIES, true);
		class_1308 guest = new class_1308(world, type("zombie"), CLAIMED);
		tick(40);
		assertFalse(guest.method_31481());
	}

	private final class Pet extends class_1429 implements class_6025 {

		private final UUID owner;

		Pet(UUID owner) {
			super(world, type("wolf"), CLAIMED);
			this.owner = owner;
		}

		@Override
		public UUID method_6139() {
			return owner;
		}
	}
}
