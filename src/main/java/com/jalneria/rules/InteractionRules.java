package com.jalneria.rules;

import com.jalneria.ClaimHelper;
import com.jalneria.Flags;

import dev.ftb.mods.ftbchunks.api.ChunkTeamData;
import dev.ftb.mods.ftbchunks.api.FTBChunksTags;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1429;
import net.minecraft.class_1742;
import net.minecraft.class_1747;
import net.minecraft.class_1749;
import net.minecraft.class_1752;
import net.minecraft.class_1754;
import net.minecraft.class_1755;
import net.minecraft.class_1766;
import net.minecraft.class_1769;
import net.minecraft.class_1774;
import net.minecraft.class_1778;
import net.minecraft.class_1786;
import net.minecraft.class_1790;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1804;
import net.minecraft.class_1808;
import net.minecraft.class_1820;
import net.minecraft.class_1826;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_5953;
import net.minecraft.class_7265;
import net.minecraft.class_8162;

/**
 * Pure decisions for block and entity interactions in claims, shared by both
 * mixin entry points (right click block / right click entity).
 */
public final class InteractionRules {

	public enum Decision {
		/** Not our business, hand it to FTB Chunks unchanged. */
		DEFER,
		/** Allow the interaction regardless of FTB Chunks. */
		ALLOW,
		/** Deny the interaction. */
		DENY
	}

	private InteractionRules() {
	}

	/**
	 * Decision for a right click on a block. Opening a container without
	 * sneaking, or clicking with a stack that doesn't change the world, is
	 * decided by the claim's container / block-interact flag; everything else
	 * is left to FTB Chunks.
	 */
	public static Decision rightClickBlock(class_3222 player, class_1268 hand, class_2338 pos) {
		ChunkTeamData data = ClaimHelper.claimAt(player.method_37908(), pos);
		if (data == null || !ClaimHelper.isOutsider(player, data)) {
			return Decision.DEFER;
		}

		class_2680 state = player.method_37908().method_8320(pos);
		// Whitelisted blocks are left to FTB Chunks and its own handling of the tag.
		if (state.method_26164(FTBChunksTags.Blocks.INTERACT_WHITELIST_TAG)) {
			return Decision.DEFER;
		}

		// a block that provides a menu counts as a container
		boolean container = state.method_26196(player.method_37908(), pos) != null;
		boolean sneaking = player.method_21823();

		// Example: a plain click on a container with a block item in hand is judged by the
		// container flag. The same click while sneaking is left to FTB Chunks. An empty hand, or
		// any item not matched by changesWorld, is judged by a flag either way.
		if ((container && !sneaking) || !changesWorld(player.method_5998(hand))) {
			// The container flag applies whenever the block provides a menu, even when reached
			// through the item branch.
			boolean allowed = ClaimHelper.flag(data, container ? Flags.ALLOW_CONTAINERS : Flags.ALLOW_BLOCK_INTERACT);
			return allowed ? Decision.ALLOW : Decision.DENY;
		}

		return Decision.DEFER;
	}

	/**
	 * Decision for right clicking an entity. Only container entities and
	 * animals are handled; everything else is left to FTB Chunks.
	 */
	public static Decision rightClickEntity(class_3222 player, class_1297 target) {
		// Checked before the claim lookup, so other entities cost no lookup. An entity that is
		// both class_7265 and class_1429 is judged by the container flag.
		boolean container = target instanceof class_7265;

		if (!container && !(target instanceof class_1429)) {
			return Decision.DEFER;
		}

		// The claim at the target's position decides, not the player's.
		ChunkTeamData data = ClaimHelper.claimAt(player.method_37908(), target.method_24515());
		if (data == null || !ClaimHelper.isOutsider(player, data)) {
			return Decision.DEFER;
		}

		if (target.method_5864().method_20210(FTBChunksTags.Entities.ENTITY_INTERACT_WHITELIST_TAG)) {
			return Decision.DEFER;
		}

		boolean allowed = ClaimHelper.flag(data, container ? Flags.ALLOW_CONTAINERS : Flags.ALLOW_ANIMAL_INTERACT);
		return allowed ? Decision.ALLOW : Decision.DENY;
	}

	/**
	 * Whether using this stack on a block changes the world, judged by the
	 * item's class.
	 */
	private static boolean changesWorld(class_1799 stack) {
		// An empty hand never changes the world.
		if (stack.method_7960()) {
			return false;
		}

		class_1792 item = stack.method_7909();

		// Subclasses match too. Items of any class not listed count as not changing the world, so
		// their use falls to the block-interact or container flag instead of FTB Chunks.
		return item instanceof class_1747
			|| item instanceof class_1755
			|| item instanceof class_1766
			|| item instanceof class_1786
			|| item instanceof class_1778
			|| item instanceof class_1752
			|| item instanceof class_1790
			|| item instanceof class_1742
			|| item instanceof class_1826
			|| item instanceof class_1749
			|| item instanceof class_1808
			|| item instanceof class_1774
			|| item instanceof class_1820
			|| item instanceof class_8162
			|| item instanceof class_1769
			|| item instanceof class_5953
			|| item instanceof class_1754
			|| item instanceof class_1804;
	}
}
