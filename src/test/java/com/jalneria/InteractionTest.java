/*
 * Checks how the mod's flags let outsiders use things in a claim, with block clicks going through
 * FTB Chunks' blockRightClick and entity use through shouldPreventInteraction. Each step turns one
 * team flag on and expects only the matching kind of target to become allowed.
 */
package com.jalneria;

import dev.architectury.event.EventResult;
import dev.ftb.mods.ftbchunks.FTBChunks;
import dev.ftb.mods.ftbchunks.api.FTBChunksAPI;
import dev.ftb.mods.ftbchunks.api.FTBChunksTags;
import dev.ftb.mods.ftbchunks.api.Protection;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1429;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_7265;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class InteractionTest extends Fixture {

	private static final class_2338 GROUND = new class_2338(2, 64, 2);
	private static final class_2338 WHITELISTED = new class_2338(3, 64, 3);

	private static EventResult click(class_3222 player, class_2338 pos) {
		return new FTBChunks().blockRightClick(player, class_1268.MAIN_HAND, pos, class_2350.UP);
	}

	private boolean prevented(class_1297 target, Protection protection) {
		return FTBChunksAPI.api().getManager().shouldPreventInteraction(outsider, class_1268.MAIN_HAND, CLAIMED,
			protection, target);
	}

	@Test
	void blockClicksFollowContainerAndInteractFlags() {
		world.blocks.put(CLAIMED, new class_2680(true));
		world.blocks.put(WHITELISTED, new class_2680(false, FTBChunksTags.Blocks.INTERACT_WHITELIST_TAG));

		assertEquals(EventResult.interruptFalse(), click(outsider, CLAIMED));
		// A refused click resyncs the outsider's class_1703 once and posts one action-bar message.
		assertEquals(1, outsider.field_7512.syncs);
		assertEquals(1, outsider.actionBar.size());
		assertEquals(EventResult.pass(), click(member, CLAIMED));
		set(Flags.ALLOW_CONTAINERS, true);
		assertEquals(EventResult.pass(), click(outsider, CLAIMED));
		// GROUND, which has no entry in world.blocks, is still refused after ALLOW_CONTAINERS.
		assertEquals(EventResult.interruptFalse(), click(outsider, GROUND));
		assertEquals(2, outsider.field_7512.syncs);

		set(Flags.ALLOW_BLOCK_INTERACT, true);
		assertEquals(EventResult.pass(), click(outsider, GROUND));
		// A block tagged with FTB Chunks' interact whitelist is refused here even with both flags
		// on.
		assertEquals(EventResult.interruptFalse(), click(outsider, WHITELISTED));
		outsider.mainHand = new class_1799(new class_1747());
		// Holding a class_1747 stack makes the GROUND click refused again despite
		// ALLOW_BLOCK_INTERACT; neither this refusal nor the one above adds a sync.
		assertEquals(EventResult.interruptFalse(), click(outsider, GROUND));
		assertEquals(2, outsider.field_7512.syncs);
	}

	@Test
	void entityClicksFollowAnimalAndContainerFlags() {
		class_1429 cow = new class_1429(world, type("cow"), CLAIMED);
		class_1297 boat = new ChestBoat();
		class_1429 whitelisted = new class_1429(world, type("sheep", FTBChunksTags.Entities.ENTITY_INTERACT_WHITELIST_TAG),
			CLAIMED);
		class_1308 zombie = new class_1308(world, type("zombie"), CLAIMED);

		// With no flags set, the outsider may not use the cow and gets one action-bar message.
		assertTrue(prevented(cow, Protection.INTERACT_ENTITY));
		assertEquals(1, outsider.actionBar.size());
		set(Flags.ALLOW_ANIMAL_INTERACT, true);
		assertFalse(prevented(cow, Protection.INTERACT_ENTITY));
		// ALLOW_ANIMAL_INTERACT does not cover ChestBoat; that needs ALLOW_CONTAINERS.
		assertTrue(prevented(boat, Protection.INTERACT_ENTITY));
		set(Flags.ALLOW_CONTAINERS, true);
		assertFalse(prevented(boat, Protection.INTERACT_ENTITY));

		// With both flags on, a zombie, a sheep tagged with the entity whitelist, and the cow
		// checked as INTERACT_BLOCK all stay refused.
		assertTrue(prevented(zombie, Protection.INTERACT_ENTITY));
		assertTrue(prevented(whitelisted, Protection.INTERACT_ENTITY));
		assertTrue(prevented(cow, Protection.INTERACT_BLOCK));
	}

	/**
	 * Inner rather than static so its constructor can reach the test instance's world.
	 */
	private final class ChestBoat extends class_1297 implements class_7265 {

		ChestBoat() {
			super(world, type("chest_boat"), CLAIMED);
		}
	}
}
