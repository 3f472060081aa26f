/*
 * Covers the reincarnation effect end to end. Drinking soul bottles grants it, and a lethal hit on
 * an affected player or cat is then cancelled, leaving the survivor with new effects and, after
 * void damage or near a class_2246.field_10027 block in the End, at a new position. Each test
 * builds its scene in the fresh world from ModHarness and uses kill, which deals 100 damage.
 * Without the effect, or with GENERIC_KILL damage, death proceeds.
 */
package com.lorvomex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1451;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.class_8111;

class ReincarnationTest extends ModHarness {
	/**
	 * The 32 world ticks after useItem let a use that finishes over later ticks complete before
	 * the caller checks the result.
	 */
	void drink(class_1799 bottle) {
		player.method_6122(class_1268.field_5808, bottle);
		player.useItem(class_1268.field_5808);
		for (int i = 0; i < 32; i++) {
			world.tick();
		}
	}

	void kill(class_1309 entity, class_1282 source) {
		// Every kill in these tests deals the same 100 damage, so whether the entity survives
		// depends only on the death handling.
		entity.method_5643(source, 100.0F);
	}

	static class_1282 damage(Object type) {
		// A null argument gives GENERIC damage and any other value gives field_42347. The argument
		// is only a switch, so damage(class_8111.field_42347) and damage("x") are equal.
		return new class_1282(type == null ? class_8111.GENERIC : class_8111.field_42347, null);
	}

	@Test
	void drinkingABottleLetsThePlayerSurviveOneDeath() {
		// A plain bottle gives amplifier 0 for 3,600 ticks and leaves one class_1802.field_8469 in
		// the hand.
		drink(new class_1799(LorvoMex.CAT_SOUL_BOTTLE));
		class_1293 effect = player.method_6112(LorvoMex.REINCARNATION);
		assertEquals(0, effect.method_5578());
		assertEquals(3_600, effect.method_5584());
		assertTrue(held().method_31574(class_1802.field_8469));

		// The first lethal hit is cancelled: health is set to 1.0, the effect is used up, and
		// field_5924 is applied at amplifier 0 with no field_5918, unlike the amplifier 1 cases
		// below.
		kill(player, damage(null));
		assertTrue(player.method_5805());
		assertEquals(1.0F, player.method_6032());
		assertNull(player.method_6112(LorvoMex.REINCARNATION));
		assertEquals(0, player.method_6112(class_1294.field_5924).method_5578());
		assertNull(player.method_6112(class_1294.field_5918));

		// With the effect gone, the same hit now kills.
		kill(player, damage(null));
		assertFalse(player.method_5805());
	}

	@Test
	void bottleRules() {
		// Drinking from a stack of two demon bottles gives amplifier 1 for 24,000 ticks and leaves
		// one bottle in the hand, so the returned field_8469 goes to the inventory instead.
		drink(new class_1799(LorvoMex.DEMON_CAT_SOUL_BOTTLE, 2));
		assertEquals(1, player.method_6112(LorvoMex.REINCARNATION).method_5578());
		assertEquals(24_000, player.method_6112(LorvoMex.REINCARNATION).method_5584());
		assertEquals(1, held().method_7947());
		assertEquals(1, player.method_31548().count(class_1802.field_8469));

		// Filling all 36 main slots with full stacks leaves no room for the returned item, so it
		// must appear in the world as an item entity.
		for (int i = 0; i < 36; i++) {
			player.method_31548().main.set(i, new class_1799(class_1802.field_8600, 64));
		}
		drink(new class_1799(LorvoMex.CAT_SOUL_BOTTLE, 2));
		assertTrue(world.getEntities().stream().anyMatch(e -> e instanceof class_1542 item && item.method_6983().method_31574(class_1802.field_8469)));

		// In creative mode the bottle stays in the hand.
		player.creative = true;
		drink(new class_1799(LorvoMex.CAT_SOUL_BOTTLE));
		assertTrue(held().method_31574(LorvoMex.CAT_SOUL_BOTTLE));

		class_1451 cat = spawn(class_1299.CAT.method_5883(world), new class_2338(5, 64, 5));
		// Used on a cat from a stack of three, one bottle is taken and the cat gets the effect,
		// which leaves 2.
		class_1799 left = new class_1799(LorvoMex.CAT_SOUL_BOTTLE, 3).method_7910(world, cat);
		assertEquals(2, left.method_7947());
		assertTrue(cat.method_6112(LorvoMex.REINCARNATION) != null);

		List<class_2561> tooltip = new ArrayList<>();
		// Null is passed for the other arguments, and the one line must carry the demon key with
		// class_124.field_1064 formatting.
		LorvoMex.DEMON_CAT_SOUL_BOTTLE.method_7851(left, null, tooltip, null);
		assertEquals("tooltip.lorvomex.demon_cat_soul_bottle", tooltip.get(0).key());
		assertEquals(class_124.field_1064, tooltip.get(0).formatting());
	}

	@Test
	void aRevivedCreatureRunsNoAfterDeath() {
		// A drop chance of 1.0 makes any after-death drop certain, so finding no item entity after
		// the revival shows that no after-death handling ran.
		CatrificeConfig.INSTANCE.woodenHeartDropChance = 1.0;
		class_1451 cat = spawn(class_1299.CAT.method_5883(world), new class_2338(5, 64, 5));
		cat.method_47842(class_7923.field_41163.method_40290(LorvoMex.CRIMSON_DEMON_CAT));
		cat.method_6092(new class_1293(LorvoMex.REINCARNATION, 100, 1));
		kill(cat, damage(null));
		assertTrue(cat.method_5805());
		// A crimson demon cat revived at amplifier 1 gets field_5924 at amplifier 1 and also
		// field_5918.
		assertEquals(1, cat.method_6112(class_1294.field_5924).method_5578());
		assertTrue(cat.method_6112(class_1294.field_5918) != null);
		assertFalse(world.getEntities().stream().anyMatch(e -> e instanceof class_1542));

		// With the effect used up, this kill proceeds and the drop appears.
		kill(cat, damage(null));
		assertTrue(world.getEntities().stream().anyMatch(e -> e instanceof class_1542));
	}

	@Test
	void demonStrengthCarriesEndPlayersBesideAPortal() {
		class_3218 end = server.method_3847(class_1937.field_25181);
		class_3222 endPlayer = spawn(new class_3222(server, end), new class_2338(40, 60, 40));
		// A 3 by 3 floor at y 49 from (9, 9) to (11, 11) with a field_10027 block above its
		// centre. The player, revived at amplifier 1 from (40, 60, 40), must end at (9, 50, 9), on
		// the floor beside that block.
		for (class_2338 pos : class_2338.method_10097(new class_2338(9, 49, 9), new class_2338(11, 49, 11))) {
			end.method_8652(pos, class_2246.field_10340.method_9564(), 3);
		}
		end.method_8652(new class_2338(10, 50, 10), class_2246.field_10027.method_9564(), 3);
		endPlayer.method_6092(new class_1293(LorvoMex.REINCARNATION, 100, 1));
		kill(endPlayer, damage(null));
		assertEquals(new class_2338(9, 50, 9), endPlayer.method_24515());
	}

	@Test
	void voidDamageMovesToTheNearestSafeSurface() {
		// This is the only block set in the overworld, so after void damage at y -100 the player
		// must end standing on it at (5, 71, 5).
		world.method_8652(new class_2338(5, 70, 5), class_2246.field_10340.method_9564(), 3);
		player.method_5814(0.5, -100, 0.5);
		player.method_6092(new class_1293(LorvoMex.REINCARNATION, 100, 0));
		kill(player, damage(class_8111.field_42347));
		assertEquals(new class_2338(5, 71, 5), player.method_24515());

		class_3218 end = server.method_3847(class_1937.field_25181);
		class_1451 cat = spawn(class_1299.CAT.method_5883(end), new class_2338(1000, -100, 1000));
		// A block is set at field_25144.method_10074() so that the cat, taken from (1000, -100,
		// 1000) by void damage, lands exactly on field_25144.
		end.method_8652(class_3218.field_25144.method_10074(), class_2246.field_10340.method_9564(), 3);
		cat.method_6092(new class_1293(LorvoMex.REINCARNATION, 100, 1));
		kill(cat, damage(class_8111.field_42347));
		assertEquals(class_3218.field_25144, cat.method_24515());
	}

	@Test
	void deathGoesAheadWithoutTheEffectOrForBypassingDamage() {
		kill(player, damage(null));
		assertFalse(player.method_5805());

		class_1451 cat = spawn(class_1299.CAT.method_5883(world), new class_2338(5, 64, 5));
		cat.method_6092(new class_1293(LorvoMex.REINCARNATION, 100, 0));
		// Even with the effect, GENERIC_KILL damage is not cancelled.
		kill(cat, new class_1282(class_8111.GENERIC_KILL, null));
		assertFalse(cat.method_5805());
	}
}
