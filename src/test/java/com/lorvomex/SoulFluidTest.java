/*
 * Tests soul buckets as item energy storage and the two soul fluids. Storage is found per item
 * context through EnergyStorage.ITEM, drained inside outer transactions that are either committed
 * or rolled back, and the remaining amount is read back from the context's stack under
 * ENERGY_COMPONENT. The fluid tests check still and flowing pairing, buckets, levels and block
 * states. The last test counts the particle event lines that randomDisplayTick logs.
 */
package com.lorvomex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.transfer.v1.context.ContainerItemContext;
import net.fabricmc.fabric.api.transfer.v1.transaction.Transaction;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2404;
import net.minecraft.class_3609;
import net.minecraft.class_3610;
import net.minecraft.class_5819;
import team.reborn.energy.api.EnergyStorage;

class SoulFluidTest extends ModHarness {
	EnergyStorage energyOf(ContainerItemContext context) {
		// The stack is rebuilt from the context's current variant, and the context is passed on,
		// so a committed extraction shows up in the context's stack.
		return EnergyStorage.ITEM.find(context.getItemVariant().toStack(), context);
	}

	long extract(EnergyStorage energy, long amount, boolean commit) {
		// Without a commit, closing the transaction rolls it back, so the return value is only
		// what would have been taken.
		try (Transaction transaction = Transaction.openOuter()) {
			long extracted = energy.extract(amount, transaction);
			if (commit) {
				transaction.commit();
			}
			return extracted;
		}
	}

	@Test
	void energyIsDrawnFromABucketUntilItIsEmpty() {
		ContainerItemContext context = ContainerItemContext.withInitial(new class_1799(LorvoMex.CAT_SOULS_BUCKET));
		EnergyStorage energy = energyOf(context);
		assertEquals(320_000L, energy.getAmount());
		assertEquals(320_000L, energy.getCapacity());

		// A request for 10,000 yields 2,048. Once committed, the context's stack records 320,000 -
		// 2,048 = 317,952.
		assertEquals(2_048L, extract(energy, 10_000L, true));
		assertEquals(317_952L, context.getItemVariant().toStack().method_57825(EnergyStorage.ENERGY_COMPONENT, 0L));
		// The same request, not committed, still reports 2,048, but the stored amount stays at
		// 317,952.
		assertEquals(2_048L, extract(energy, 10_000L, false));
		assertEquals(317_952L, energy.getAmount());

		// Starting from the first committed 2,048, the loop runs until supportsExtraction turns
		// false: 156 draws of 2,048 and one of 512 make exactly 320,000, and the context is then
		// left holding field_8550.
		long drained = 2_048L;
		while (energy.supportsExtraction()) {
			drained += extract(energy, 10_000L, true);
		}
		assertEquals(320_000L, drained);
		assertTrue(context.getItemVariant().isOf(class_1802.field_8550));
	}

	@Test
	void energyRules() {
		ContainerItemContext demon = ContainerItemContext.withInitial(new class_1799(LorvoMex.DEMON_CAT_SOULS_BUCKET));
		EnergyStorage energy = energyOf(demon);
		// The demon bucket doubles both figures, with a capacity of 640,000 and 4,096 per draw.
		assertEquals(640_000L, energy.getCapacity());
		assertEquals(4_096L, extract(energy, 10_000L, true));
		assertFalse(energy.supportsInsertion());
		try (Transaction transaction = Transaction.openOuter()) {
			// Insert returns 0, and a negative amount passed to either method throws. The
			// transaction is never committed, so nothing sticks.
			assertEquals(0L, energy.insert(1_000L, transaction));
			assertThrows(IllegalArgumentException.class, () -> energy.extract(-1L, transaction));
			assertThrows(IllegalArgumentException.class, () -> energy.insert(-1L, transaction));
		}

		// A stack of two buckets still finds a storage, but it reports 0 and yields nothing.
		EnergyStorage two = energyOf(ContainerItemContext.withInitial(new class_1799(LorvoMex.CAT_SOULS_BUCKET, 2)));
		assertEquals(0L, two.getAmount());
		assertEquals(0L, extract(two, 1_000L, true));
		// An item without a provider, or a null context, finds no storage.
		assertNull(energyOf(ContainerItemContext.withInitial(new class_1799(class_1802.field_8600))));
		assertNull(EnergyStorage.ITEM.find(new class_1799(LorvoMex.CAT_SOULS_BUCKET), null));
	}

	@Test
	void fluidsMatchTheirPairAndGiveTheBlockLevel() {
		for (class_3609[] pair : new class_3609[][] {{LorvoMex.CAT_SOULS, LorvoMex.FLOWING_CAT_SOULS}, {LorvoMex.DEMON_CAT_SOULS, LorvoMex.FLOWING_DEMON_CAT_SOULS}}) {
			class_1792 bucket = pair[0] == LorvoMex.CAT_SOULS ? LorvoMex.CAT_SOULS_BUCKET : LorvoMex.DEMON_CAT_SOULS_BUCKET;
			for (class_3609 fluid : pair) {
				assertEquals(pair[0], fluid.method_15751());
				assertEquals(pair[1], fluid.method_15750());
				assertEquals(bucket, fluid.method_15774());
				// Each fluid in a pair matches both members but not the still fluid of the other
				// pair.
				assertTrue(fluid.method_15780(pair[0]) && fluid.method_15780(pair[1]));
				assertFalse(fluid.method_15780(pair[0] == LorvoMex.CAT_SOULS ? LorvoMex.DEMON_CAT_SOULS : LorvoMex.CAT_SOULS));
			}
			class_3610 source = pair[0].method_15785();
			class_3610 flowing = pair[1].method_15785();
			// A source amount of 8 maps to block level 0 and a flowing amount of 7 maps to 1. A
			// flowing state with field_15902 set to true maps to 9.
			assertEquals(8, source.method_15761());
			assertEquals(7, flowing.method_15761());
			assertEquals(0, source.method_15759().method_11654(class_2404.field_11278));
			assertEquals(1, flowing.method_15759().method_11654(class_2404.field_11278));
			assertEquals(9, flowing.method_11657(class_3609.field_15902, true).method_15759().method_11654(class_2404.field_11278));
			assertTrue(source.method_15759().method_27852(pair[0] == LorvoMex.CAT_SOULS ? LorvoMex.CAT_SOULS_BLOCK : LorvoMex.DEMON_CAT_SOULS_BLOCK));
		}
	}

	@Test
	void ambientParticlesShowThroughTheWorld() {
		// Seed 7 makes the sequence repeat, so 300 calls per fluid give the same events every run.
		class_5819 random = new class_5819(7L);
		for (int i = 0; i < 300; i++) {
			LorvoMex.CAT_SOULS.randomDisplayTick(world, class_2338.method_49637(0, 64, 0), LorvoMex.CAT_SOULS.method_15785(), random);
			LorvoMex.DEMON_CAT_SOULS.randomDisplayTick(world, class_2338.method_49637(0, 64, 0), LorvoMex.DEMON_CAT_SOULS.method_15785(), random);
		}
		// Each name must start at least one logged line. The space after "soul" stops it from
		// matching soul_fire_flame lines.
		for (String particle : new String[] {"end_rod", "soul ", "soul_fire_flame", "large_smoke", "underwater"}) {
			assertTrue(world.events.stream().anyMatch(line -> line.startsWith("particle " + particle)), particle);
		}
	}
}
