/*
 * Tests the depressifier tank through player use and through its block entity. A bucket moves
 * 81,000 and a bottle 27,000. The cases cover the demon flag and light, refusing a container that
 * won't fit, the bottle and leakage switches, creative use, capacity upgrades, the filter and
 * redstone gauge, the fill report, saved data, and the client side. Each test places a fresh
 * depressifier at POS and keeps its block entity in tank. use() puts one item in hand and uses it
 * on the block, so whatever is left in hand shows what the exchange returned.
 */
package com.lorvomex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1935;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2622;
import net.minecraft.class_2680;

class DepressifierTest extends ModHarness {
	static final class_2338 POS = new class_2338(0, 64, 0);
	DepressifierBlockEntity tank;

	@BeforeEach
	void placeDepressifier() {
		place(POS, LorvoMex.DEPRESSIFIER);
		tank = depressifierAt(POS);
	}

	void use(class_1935 item) {
		hold(item, 1);
		player.useOnBlock(class_1268.field_5808, POS);
	}

	class_2680 state() {
		return world.method_8320(POS);
	}

	@Test
	void bucketsAndBottlesGoInAndComeBackOut() {
		// The bucket adds 81,000 and the bottle 27,000, making 108,000, which LEVEL reports as 1.
		// The emptied bucket and bottle come back in hand.
		use(LorvoMex.CAT_SOULS_BUCKET);
		assertEquals(81_000L, tank.getAmount());
		assertTrue(held().method_31574(class_1802.field_8550));
		use(LorvoMex.CAT_SOUL_BOTTLE);
		assertEquals(108_000L, tank.getAmount());
		assertTrue(held().method_31574(class_1802.field_8469));
		assertEquals(1, state().method_11654(DepressifierBlock.LEVEL));

		// Empty containers take the same amounts back out, filling again, until the tank is at 0
		// and LEVEL is 0.
		use(class_1802.field_8550);
		assertTrue(held().method_31574(LorvoMex.CAT_SOULS_BUCKET));
		use(class_1802.field_8469);
		assertTrue(held().method_31574(LorvoMex.CAT_SOUL_BOTTLE));
		assertEquals(0L, tank.getAmount());
		assertEquals(0, state().method_11654(DepressifierBlock.LEVEL));

		// Drawing a bucket from an empty tank fails with not_enough and leaves the empty bucket in
		// hand.
		use(class_1802.field_8550);
		assertEquals("message.lorvomex.depressifier.not_enough", lastMessage());
		assertTrue(held().method_31574(class_1802.field_8550));
	}

	@Test
	void demonSoulsFillTheStateAndTheLight() {
		// Demon souls set DEMON and a luminance of 5. A bottle then draws demon souls out. A plain
		// cat bucket is refused as full because the tank holds the other kind, leaving 54,000
		// (81,000 minus one 27,000 bottle).
		use(LorvoMex.DEMON_CAT_SOULS_BUCKET);
		assertTrue(state().method_11654(DepressifierBlock.DEMON));
		assertEquals(5, state().getLuminance());
		use(class_1802.field_8469);
		assertTrue(held().method_31574(LorvoMex.DEMON_CAT_SOUL_BOTTLE));
		use(LorvoMex.CAT_SOULS_BUCKET);
		assertEquals("message.lorvomex.depressifier.full", lastMessage());
		assertEquals(54_000L, tank.getAmount());
	}

	@Test
	void aBucketThatDoesNotFitIsRefusedWhole() {
		// At 1,000 below base capacity LEVEL already reads 4. Neither an 81,000 bucket nor a
		// 27,000 bottle fits, and both are refused whole rather than partly poured.
		tank.insertCatSouls(DepressifierBlockEntity.BASE_CAPACITY - 1_000L);
		assertEquals(4, state().method_11654(DepressifierBlock.LEVEL));
		use(LorvoMex.CAT_SOULS_BUCKET);
		assertEquals("message.lorvomex.depressifier.full", lastMessage());
		assertTrue(held().method_31574(LorvoMex.CAT_SOULS_BUCKET));
		assertEquals(DepressifierBlockEntity.BASE_CAPACITY - 1_000L, tank.getAmount());
		use(LorvoMex.CAT_SOUL_BOTTLE);
		assertTrue(held().method_31574(LorvoMex.CAT_SOUL_BOTTLE));
		assertEquals(DepressifierBlockEntity.BASE_CAPACITY - 1_000L, tank.getAmount());
	}

	@Test
	void bottlesDoNothingWhileTurnedOff() {
		// With bottles off, neither drawing with an empty bottle nor pouring a full one moves the
		// 81,000.
		tank.insertCatSouls(81_000L);
		CatrificeConfig.INSTANCE.enableCatSoulBottles = false;
		use(class_1802.field_8469);
		use(LorvoMex.CAT_SOUL_BOTTLE);
		assertEquals(81_000L, tank.getAmount());
		assertTrue(held().method_31574(LorvoMex.CAT_SOUL_BOTTLE));
	}

	@Test
	void creativePlayersKeepTheirContainerAndGetTheFilledOne() {
		// Creative use leaves the held item unchanged: the full bucket pours 81,000 yet stays in
		// hand, then the empty bucket draws it back out, staying in hand while one filled bucket
		// goes to the inventory.
		player.creative = true;
		use(LorvoMex.CAT_SOULS_BUCKET);
		assertTrue(held().method_31574(LorvoMex.CAT_SOULS_BUCKET));
		use(class_1802.field_8550);
		assertTrue(held().method_31574(class_1802.field_8550));
		assertEquals(1, player.method_31548().count(LorvoMex.CAT_SOULS_BUCKET));
		assertEquals(0L, tank.getAmount());
	}

	@Test
	void upgradesAddFourBucketsUpToThreeTimes() {
		// Five upgrades held, four uses: three apply, and the fourth reports upgrade_max without
		// consuming one, so 2 remain. 1,620,000 is the 648,000 base plus three steps of 324,000,
		// each four 81,000 buckets.
		hold(LorvoMex.DEPRESSIFIER_CAPACITY_UPGRADE, 5);
		for (int i = 0; i < 4; i++) {
			player.useOnBlock(class_1268.field_5808, POS);
		}
		assertEquals("message.lorvomex.depressifier.upgrade_max", lastMessage());
		assertEquals(3, tank.getCapacityUpgrades());
		assertEquals(1_620_000L, tank.getCapacityAmount());
		assertEquals(2, held().method_7947());
	}

	@Test
	void filterAndGaugeCycleAndSetTheComparatorOutput() {
		// Each filter use moves to the next mode, and the first reports filter.cat. After the
		// second use a cat bucket is refused and a demon bucket accepted, so that mode admits only
		// demon souls.
		hold(LorvoMex.SOUL_FILTER, 1);
		player.useOnBlock(class_1268.field_5808, POS);
		assertEquals("message.lorvomex.depressifier.filter.cat", ((class_2561) player.messages.get(0).args().get(0)).key());
		player.useOnBlock(class_1268.field_5808, POS);
		use(LorvoMex.CAT_SOULS_BUCKET);
		assertEquals(0L, tank.getAmount());
		use(LorvoMex.DEMON_CAT_SOULS_BUCKET);

		// With 81,000 demon souls the first redstone mode outputs 1. The next mode, which the
		// saved-data test names full, gives 0 because the tank isn't full. The third, demon, gives
		// 15. A fourth use returns to 1, so there are three modes.
		assertTrue(state().hasComparatorOutput());
		assertEquals(1, state().comparatorOutput(world, POS));
		use(LorvoMex.REDSTONE_GAUGE);
		assertEquals(0, state().comparatorOutput(world, POS));
		use(LorvoMex.REDSTONE_GAUGE);
		assertEquals(15, state().comparatorOutput(world, POS));
		use(LorvoMex.REDSTONE_GAUGE);
		assertEquals(1, state().comparatorOutput(world, POS));
	}

	@Test
	void emptyHandReportsTheFill() {
		// 162,000 demon souls report as 2 of 8 buckets (162,000 / 81,000 and 648,000 / 81,000),
		// then a third value 0, then the keys of the current filter and redstone modes.
		tank.insertSouls(LorvoMex.DEMON_CAT_SOULS, 162_000L);
		player.method_6122(class_1268.field_5808, class_1799.field_8037);
		assertEquals(class_1269.field_21466, player.useOnBlock(class_1268.field_5808, POS));
		class_2561 message = player.messages.get(0);
		assertEquals("message.lorvomex.depressifier.fill", message.key());
		List<Object> args = message.args();
		assertEquals("block.lorvomex.demon_cat_souls", ((class_2561) args.get(0)).key());
		assertEquals(List.of(2L, 8L, 0), args.subList(1, 4));
		assertEquals("message.lorvomex.depressifier.filter.any", ((class_2561) args.get(4)).key());
		assertEquals("message.lorvomex.depressifier.redstone.amount", ((class_2561) args.get(5)).key());
	}

	@Test
	void breakingTheBlockLeaksItsSoulsBelow() {
		// Breaking a tank holding demon souls leaves POS empty and puts DEMON_CAT_SOULS_BLOCK at
		// method_10074 of POS.
		tank.insertSouls(LorvoMex.DEMON_CAT_SOULS, 81_000L);
		player.breakBlock(POS);
		assertTrue(world.method_8320(POS).method_26215());
		assertTrue(world.method_8320(POS.method_10074()).method_27852(LorvoMex.DEMON_CAT_SOULS_BLOCK));

		place(POS, LorvoMex.DEPRESSIFIER);
		depressifierAt(POS).insertCatSouls(81_000L);
		// With leakage off, and that spot cleared first by method_8650, breaking the tank leaves
		// it empty.
		CatrificeConfig.INSTANCE.enableSoulLeakage = false;
		world.method_8650(POS.method_10074(), false);
		player.breakBlock(POS);
		assertTrue(world.method_8320(POS.method_10074()).method_26215());
	}

	@Test
	void nbtSavesLoadsClampsAndSyncs() {
		// One upgrade and one gauge use are added on top of 100,000 souls. The update packet
		// carries exactly the tag data method_38244 writes, so the synced state equals the saved
		// one.
		tank.insertCatSouls(100_000L);
		use(LorvoMex.DEPRESSIFIER_CAPACITY_UPGRADE);
		use(LorvoMex.REDSTONE_GAUGE);
		class_2487 nbt = tank.method_38244(null);
		assertEquals(nbt, ((class_2622) tank.method_38235()).nbt());

		DepressifierBlockEntity copy = new DepressifierBlockEntity(POS, state());
		copy.method_58690(nbt, null);
		assertEquals(100_000L, copy.getAmount());
		assertTrue(copy.containsCatSouls());
		assertEquals(1, copy.getCapacityUpgrades());
		assertEquals("message.lorvomex.depressifier.redstone.full", copy.getRedstoneModeTranslationKey());

		// Out-of-range values are clamped into range when loaded: 9 upgrades read as 3, filter -4
		// as the first mode, any, and redstone 7 as the last mode, demon.
		nbt.method_10569("CapacityUpgrades", 9);
		nbt.method_10569("FilterMode", -4);
		nbt.method_10569("RedstoneMode", 7);
		copy.method_58690(nbt, null);
		assertEquals(3, copy.getCapacityUpgrades());
		assertEquals("message.lorvomex.depressifier.filter.any", copy.getFilterTranslationKey());
		assertEquals("message.lorvomex.depressifier.redstone.demon", copy.getRedstoneModeTranslationKey());
	}

	@Test
	void theClientSideChangesNothing() {
		// On a world built as client, the use returns field_5812 but changes nothing: the tank
		// stays at 0, the bucket stays in hand, and DEMON stays false.
		class_1937 client = new class_1937(true, class_1937.field_25179);
		client.method_8652(POS, LorvoMex.DEPRESSIFIER.method_9564(), 3);
		class_1657 clientPlayer = spawn(new class_1657(client), POS.method_10084());
		clientPlayer.method_6122(class_1268.field_5808, new class_1799(LorvoMex.CAT_SOULS_BUCKET));
		assertEquals(class_1269.field_5812, clientPlayer.useOnBlock(class_1268.field_5808, POS));
		assertEquals(0L, ((DepressifierBlockEntity) client.method_8321(POS)).getAmount());
		assertTrue(clientPlayer.method_6047().method_31574(LorvoMex.CAT_SOULS_BUCKET));
		assertFalse(client.method_8320(POS).method_11654(DepressifierBlock.DEMON));
	}
}
