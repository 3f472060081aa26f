/*
 * Uses the depressifier as another mod would, through the Fabric transfer API. It checks the
 * storage that FluidStorage.SIDED finds, transactional insert and extract, rollback when a
 * transaction or a nested transaction aborts, and the limits set by fluid kind, capacity and
 * filter. level() reads LEVEL from the block state, which the tests show changing only once a
 * transaction commits.
 */
package com.lorvomex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.transfer.v1.fluid.FluidStorage;
import net.fabricmc.fabric.api.transfer.v1.fluid.FluidVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.fabricmc.fabric.api.transfer.v1.transaction.Transaction;
import net.minecraft.class_1268;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3612;

class FluidStorageTest extends ModHarness {
	static final class_2338 POS = new class_2338(0, 64, 0);
	static final FluidVariant CAT = FluidVariant.of(LorvoMex.CAT_SOULS);
	static final FluidVariant DEMON = FluidVariant.of(LorvoMex.DEMON_CAT_SOULS);
	Storage<FluidVariant> storage;

	@BeforeEach
	void placeDepressifier() {
		place(POS, LorvoMex.DEPRESSIFIER);
		storage = FluidStorage.SIDED.find(world, POS, class_2350.field_11036);
	}

	int level() {
		return world.method_8320(POS).method_11654(DepressifierBlock.LEVEL);
	}

	@Test
	void anotherModMovesSoulsInAndOutThroughTheLookup() {
		// The same storage instance is returned for another side, and a position without a
		// depressifier yields null.
		assertSame(storage, FluidStorage.SIDED.find(world, POS, class_2350.field_11043));
		assertNull(FluidStorage.SIDED.find(world, POS.method_10084(), class_2350.field_11036));

		try (Transaction transaction = Transaction.openOuter()) {
			// LEVEL stays 0 while the 400,000 insert is uncommitted and reads 3 after the commit.
			assertEquals(400_000L, storage.insert(CAT, 400_000L, transaction));
			assertEquals(0, level());
			transaction.commit();
		}
		assertEquals(3, level());
		try (Transaction transaction = Transaction.openOuter()) {
			// Asking for 500,000 extracts only the 400,000 held, leaving 0.
			assertEquals(400_000L, storage.extract(CAT, 500_000L, transaction));
			transaction.commit();
		}
		assertEquals(0L, depressifierAt(POS).getAmount());
		assertEquals(0, level());
	}

	@Test
	void abortedTransactionsRollBack() {
		// Closing without commit aborts the insert, so no demon souls land. The stored-fluid key
		// still ends in .cat_souls, which is what an empty tank reports.
		try (Transaction transaction = Transaction.openOuter()) {
			storage.insert(DEMON, 81_000L, transaction);
		}
		assertEquals(0L, depressifierAt(POS).getAmount());
		assertTrue(depressifierAt(POS).getStoredFluidTranslationKey().endsWith(".cat_souls"));

		// 81,000 in, a nested 81,000 aborted, then a nested 1,000 extraction committed: 80,000
		// remains after the outer commit, which LEVEL reports as 1.
		try (Transaction outer = Transaction.openOuter()) {
			storage.insert(CAT, 81_000L, outer);
			try (Transaction nested = outer.openNested()) {
				storage.insert(CAT, 81_000L, nested);
				nested.abort();
			}
			try (Transaction nested = outer.openNested()) {
				storage.extract(CAT, 1_000L, nested);
				nested.commit();
			}
			outer.commit();
		}
		assertEquals(80_000L, depressifierAt(POS).getAmount());
		assertEquals(1, level());
	}

	@Test
	void onlySoulsThatFitTheTankAndFilterGoIn() {
		try (Transaction transaction = Transaction.openOuter()) {
			// Another fluid (class_3612.field_15910) is rejected, and 700,000 cat souls are capped
			// at 648,000, the base capacity. Demon souls can't be extracted from a cat tank. Even
			// after draining down to a fresh 1,000 of cat souls, demon souls can't be mixed in.
			assertEquals(0L, storage.insert(FluidVariant.of(class_3612.field_15910), 1_000L, transaction));
			assertEquals(648_000L, storage.insert(CAT, 700_000L, transaction));
			assertEquals(0L, storage.extract(DEMON, 1_000L, transaction));
			storage.extract(CAT, 648_000L, transaction);
			storage.insert(CAT, 1_000L, transaction);
			assertEquals(0L, storage.insert(DEMON, 1_000L, transaction));
			transaction.commit();
		}

		// Two filter uses select the demon-only mode, and then cat souls are refused through the
		// API as well. Only the returned amount matters, so this transaction is left to abort.
		hold(LorvoMex.SOUL_FILTER, 1);
		player.useOnBlock(class_1268.field_5808, POS);
		player.useOnBlock(class_1268.field_5808, POS);
		try (Transaction transaction = Transaction.openOuter()) {
			assertEquals(0L, storage.insert(CAT, 1_000L, transaction));
		}
	}
}
