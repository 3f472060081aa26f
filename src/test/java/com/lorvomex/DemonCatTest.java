/*
 * Covers demon cats: conversion with a demon souls bucket, taming with a wooden heart, the drops
 * each variant leaves on death, the behaviour run each tick, and the effects of standing in demon
 * soul liquid. Every test begins with the one cat spawned at CAT_POS. demon() forces a variant
 * from the registry without conversion, so behaviour can be tested on its own. Most features are
 * also checked with their CatrificeConfig switch off.
 */
package com.lorvomex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1451;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1767;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2404;
import net.minecraft.class_5321;
import net.minecraft.class_7375;
import net.minecraft.class_7923;
import net.minecraft.class_8111;

class DemonCatTest extends ModHarness {
	static final class_2338 CAT_POS = new class_2338(0, 64, 0);
	class_1451 cat;

	@BeforeEach
	void spawnCat() {
		cat = spawn(class_1299.CAT.method_5883(world), CAT_POS);
	}

	/**
	 * Sets the cat's variant straight from the registry entry for the given key, skipping the
	 * bucket, and returns the same cat so calls can be chained.
	 */
	class_1451 demon(class_5321<class_7375> variant) {
		cat.method_47842(class_7923.field_41163.method_40290(variant));
		return cat;
	}

	/**
	 * Holds a stack of 2 so that a consumed item leaves 1 behind, which the tests compare against
	 * the held count.
	 */
	class_1269 useOnCat(class_1792 item) {
		hold(item, 2);
		return player.useOnEntity(class_1268.field_5808, cat);
	}

	void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			world.tick();
		}
	}

	/**
	 * Maps each item entity in the world to its item, in entity order. The drop test removes these
	 * between deaths so each check sees only one cat's drops.
	 */
	List<class_1792> drops() {
		return world.getEntities().stream().filter(e -> e instanceof class_1542).map(e -> ((class_1542) e).method_6983().method_7909()).toList();
	}

	@Test
	void aDemonBucketConvertsACat() {
		hold(LorvoMex.DEMON_CAT_SOULS_BUCKET, 1);
		// A successful conversion returns field_21466. The variant decides which of two class_1767
		// values method_16096 reports, the bucket is swapped for field_8550, and demon_familiar is
		// granted. A second bucket on a cat that is already a demon returns field_5811.
		assertEquals(class_1269.field_21466, player.useOnEntity(class_1268.field_5808, cat));
		assertTrue(DemonCats.isDemonCat(cat));
		assertEquals(DemonCats.isCrimsonDemonCat(cat) ? class_1767.field_7964 : class_1767.field_7955, cat.method_16096());
		assertTrue(held().method_31574(class_1802.field_8550));
		assertTrue(player.method_14236().isDone(server.method_3851().method_12896(LorvoMex.id("demon_familiar"))));

		hold(LorvoMex.DEMON_CAT_SOULS_BUCKET, 1);
		assertEquals(class_1269.field_5811, player.useOnEntity(class_1268.field_5808, cat));
	}

	@Test
	void conversionRules() {
		// In creative the cat still converts, but the bucket stack stays at 2.
		player.creative = true;
		useOnCat(LorvoMex.DEMON_CAT_SOULS_BUCKET);
		assertEquals(2, held().method_7947());
		assertTrue(DemonCats.isDemonCat(cat));

		// On the world built as client, the use returns field_5812 and leaves the cat unchanged,
		// so only the server side converts.
		class_1937 client = new class_1937(true, class_1937.field_25179);
		class_1451 clientCat = spawn(class_1299.CAT.method_5883(client), CAT_POS);
		class_1657 clientPlayer = spawn(new class_1657(client), CAT_POS);
		clientPlayer.method_6122(class_1268.field_5808, new class_1799(LorvoMex.DEMON_CAT_SOULS_BUCKET));
		assertEquals(class_1269.field_5812, clientPlayer.useOnEntity(class_1268.field_5808, clientCat));
		assertFalse(DemonCats.isDemonCat(clientCat));

		// With conversion off, a fresh cat returns field_5811, the same result as a rejected use.
		CatrificeConfig.INSTANCE.enableDemonCatConversion = false;
		cat = spawn(class_1299.CAT.method_5883(world), CAT_POS);
		assertEquals(class_1269.field_5811, useOnCat(LorvoMex.DEMON_CAT_SOULS_BUCKET));
	}

	@Test
	void aWoodenHeartTamesAnUntamedDemonCat() {
		// A heart on an ordinary cat is rejected. On an untamed warped demon cat after
		// method_24346(true), it makes the player the owner, leaves isSitting false, sets
		// field_7955 and uses one heart. A second use on the now-tamed cat is rejected.
		assertEquals(class_1269.field_5811, useOnCat(LorvoMex.WOODEN_HEART));
		demon(LorvoMex.WARPED_DEMON_CAT).method_24346(true);
		assertEquals(class_1269.field_21466, useOnCat(LorvoMex.WOODEN_HEART));
		assertSame(player, cat.owner());
		assertFalse(cat.isSitting());
		assertEquals(class_1767.field_7955, cat.method_16096());
		assertEquals(1, held().method_7947());
		assertEquals(class_1269.field_5811, useOnCat(LorvoMex.WOODEN_HEART));

		// A crimson demon cat with taming switched off stays untamed.
		cat = spawn(class_1299.CAT.method_5883(world), CAT_POS);
		demon(LorvoMex.CRIMSON_DEMON_CAT);
		CatrificeConfig.INSTANCE.enableWoodenHeartTaming = false;
		assertEquals(class_1269.field_5811, useOnCat(LorvoMex.WOODEN_HEART));
		assertFalse(cat.method_6181());
	}

	@Test
	void dyingDemonCatsDropByTheConfigChances() {
		// With both chances at 1.0, an ordinary cat still drops nothing. A crimson demon drops a
		// heart then CHARRED_WHISKER, and a warped one drops a heart then WARPED_CLAW.
		CatrificeConfig.INSTANCE.woodenHeartDropChance = 1.0;
		CatrificeConfig.INSTANCE.rareDemonCatDropChance = 1.0;
		cat.method_5643(new class_1282(class_8111.GENERIC, null), 100.0F);
		assertEquals(List.of(), drops());

		cat = spawn(class_1299.CAT.method_5883(world), CAT_POS);
		demon(LorvoMex.CRIMSON_DEMON_CAT).method_5643(new class_1282(class_8111.GENERIC, null), 100.0F);
		assertEquals(List.of(LorvoMex.WOODEN_HEART, LorvoMex.CHARRED_WHISKER), drops());

		world.getEntities().removeIf(e -> e instanceof class_1542);
		cat = spawn(class_1299.CAT.method_5883(world), CAT_POS);
		demon(LorvoMex.WARPED_DEMON_CAT).method_5643(new class_1282(class_8111.GENERIC, null), 100.0F);
		assertEquals(List.of(LorvoMex.WOODEN_HEART, LorvoMex.WARPED_CLAW), drops());

		world.getEntities().removeIf(e -> e instanceof class_1542);
		// At 0.0 neither item drops, so both drops depend only on these chances.
		CatrificeConfig.INSTANCE.woodenHeartDropChance = 0.0;
		CatrificeConfig.INSTANCE.rareDemonCatDropChance = 0.0;
		cat = spawn(class_1299.CAT.method_5883(world), CAT_POS);
		demon(LorvoMex.WARPED_DEMON_CAT).method_5643(new class_1282(class_8111.GENERIC, null), 100.0F);
		assertEquals(List.of(), drops());
	}

	@Test
	void demonCatsBehaveEachTick() {
		// An 80-tick run with the owned crimson cat on fire, field_10382 set at its own position,
		// the player holding a heart 8 blocks away along z, and a villager 3 blocks off along x.
		// Afterwards the fire is out, the cat has an ambient field_5918 and a field_5912, its
		// upward velocity is at least 0.18, it navigates to the player, and the log holds a hiss
		// sound and soul flame particles.
		demon(LorvoMex.CRIMSON_DEMON_CAT).method_6170(player);
		cat.setFireTicks(100);
		world.method_8652(CAT_POS, class_2246.field_10382.method_9564(), 3);
		hold(LorvoMex.WOODEN_HEART, 1);
		player.method_5814(0.5, 64, 8.5);
		spawn(class_1299.VILLAGER.method_5883(world), new class_2338(3, 64, 0));
		tick(80);

		assertFalse(cat.method_5809());
		assertTrue(cat.method_6112(class_1294.field_5918).ambient());
		assertTrue(cat.method_6112(class_1294.field_5912) != null);
		assertTrue(cat.method_18798().field_1351 >= 0.18);
		assertSame(player, cat.method_5942().target());
		assertTrue(world.events.stream().anyMatch(line -> line.startsWith("sound minecraft:entity.cat.hiss")));
		assertTrue(world.events.stream().anyMatch(line -> line.startsWith("particles 2 soul_fire_flame")));

		// After moving the player to 20 blocks away and stopping navigation, the cat has no target
		// 10 ticks later. Following therefore ends somewhere between 8 and 20 blocks.
		player.method_5814(0.5, 64, 20.5);
		cat.method_5942().method_6340();
		tick(10);
		assertNull(cat.method_5942().target());
	}

	@Test
	void behaviourIsOffWhenTheConfigSaysSo() {
		// With behaviour off, a burning warped demon cat is still burning one tick later and has
		// no field_5918.
		CatrificeConfig.INSTANCE.enableDemonCatBehavior = false;
		demon(LorvoMex.WARPED_DEMON_CAT).setFireTicks(100);
		tick(1);
		assertTrue(cat.method_5809());
		assertNull(cat.method_6112(class_1294.field_5918));
	}

	@Test
	void demonSoulLiquidGivesItsEffects() {
		// The demon liquid is set at level 3 (field_11278) where the cat stands, and the plain cat
		// souls block where the player stands. After 20 ticks the cat has field_38092 with
		// method_5584 at 80, plus field_5906 and field_5918. The player, standing in the plain
		// liquid, gets no field_38092.
		world.method_8652(CAT_POS, LorvoMex.DEMON_CAT_SOULS_BLOCK.method_9564().method_11657(class_2404.field_11278, 3), 3);
		world.method_8652(player.method_24515(), LorvoMex.CAT_SOULS_BLOCK.method_9564(), 3);
		tick(20);
		assertEquals(80, cat.method_6112(class_1294.field_38092).method_5584());
		assertTrue(cat.method_6112(class_1294.field_5906) != null && cat.method_6112(class_1294.field_5918) != null);
		assertNull(player.method_6112(class_1294.field_38092));

		// method_6012 is called before the switch-off check, which then expects no field_38092
		// after 20 more ticks.
		CatrificeConfig.INSTANCE.enableDemonCatSoulLiquidEffects = false;
		cat.method_6012();
		tick(20);
		assertNull(cat.method_6112(class_1294.field_38092));
	}
}
