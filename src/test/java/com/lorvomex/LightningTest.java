/*
 * Tests lightning near depressifiers. A bolt next to a tank full of cat souls turns them into the
 * same amount of demon souls and grants static_conversion, and so does a struck lightning rod on
 * top of the tank. A bolt near a tank of demon souls runs a ritual that changes nearby blocks and
 * wooden heart items and plays a sound. strike() spawns a bolt at a position and ticks the world
 * the given number of times before the checks.
 */
package com.lorvomex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.class_1299;
import net.minecraft.class_1538;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_5554;

class LightningTest extends ModHarness {
	static final class_2338 TANK = new class_2338(0, 64, 0);

	@BeforeEach
	void placeTank() {
		place(TANK, LorvoMex.DEPRESSIFIER);
	}

	void strike(class_2338 pos, int ticks) {
		spawn(class_1299.LIGHTNING_BOLT.method_5883(world), pos);
		for (int i = 0; i < ticks; i++) {
			world.tick();
		}
	}

	boolean ritualPlayed() {
		return world.events.stream().anyMatch(line -> line.startsWith("sound lorvomex:lightning_ritual"));
	}

	@Test
	void aBoltNextToAFullTankTurnsItDemonic() {
		// Only a tank filled exactly to base capacity converts. The amount is kept, and the
		// block's DEMON property follows the new contents.
		depressifierAt(TANK).insertCatSouls(DepressifierBlockEntity.BASE_CAPACITY);
		strike(TANK.method_10078(), 1);
		assertTrue(depressifierAt(TANK).containsDemonCatSouls());
		assertEquals(DepressifierBlockEntity.BASE_CAPACITY, depressifierAt(TANK).getAmount());
		assertTrue(world.method_8320(TANK).method_11654(DepressifierBlock.DEMON));
		assertTrue(player.method_14236().isDone(server.method_3851().method_12896(LorvoMex.id("static_conversion"))));
	}

	@Test
	void aStruckLightningRodOnTopConvertsTheTankBelow() {
		depressifierAt(TANK).insertCatSouls(DepressifierBlockEntity.BASE_CAPACITY);
		// The rod stands at method_10084 of the tank, and the bolt lands at (0, 2, 0) from TANK.
		// The rod turns POWERED, and the tank below converts.
		place(TANK.method_10084(), class_2246.field_27171);
		strike(TANK.method_10069(0, 2, 0), 1);
		assertTrue(world.method_8320(TANK.method_10084()).method_11654(class_5554.POWERED));
		assertTrue(depressifierAt(TANK).containsDemonCatSouls());
	}

	@Test
	void onlyAFullTankOfCatSoulsIsConvertedAndOneTankPerTick() {
		// One unit short of full, three ticks of lightning leave the cat souls as they were.
		depressifierAt(TANK).insertCatSouls(DepressifierBlockEntity.BASE_CAPACITY - 1);
		strike(TANK.method_10078(), 3);
		assertTrue(depressifierAt(TANK).containsCatSouls());

		class_2338 other = TANK.method_10069(2, 0, 0);
		place(other, LorvoMex.DEPRESSIFIER);
		// Topping TANK up by 1 makes two full tanks near the bolt. Only one converts, shown by the
		// two flags differing.
		depressifierAt(TANK).insertCatSouls(1);
		depressifierAt(other).insertCatSouls(DepressifierBlockEntity.BASE_CAPACITY);
		strike(TANK.method_10078(), 1);
		assertTrue(depressifierAt(TANK).containsDemonCatSouls() != depressifierAt(other).containsDemonCatSouls());
	}

	@Test
	void theRitualTransformsBlocksAndHeartsAroundADemonTank() {
		// A demon tank holds 81,000 with blocks set at several offsets. Those up to 2 away along
		// each axis change, while the same block at (3, 0, 0) stays, so the ritual's reach stops
		// short of 3. The stack of 3 hearts becomes CHARRED_WHISKER or WARPED_CLAW and keeps its
		// count.
		depressifierAt(TANK).insertSouls(LorvoMex.DEMON_CAT_SOULS, 81_000L);
		place(TANK.method_10069(-2, -1, -2), class_2246.field_22090);
		place(TANK.method_10069(2, 2, 2), class_2246.field_10114);
		place(TANK.method_10069(1, 0, 0), class_2246.field_10540);
		place(TANK.method_10069(0, 1, 1), class_2246.field_42729);
		place(TANK.method_10069(3, 0, 0), class_2246.field_10540);
		class_1542 hearts = spawn(new class_1542(world, 0, 0, 0, new class_1799(LorvoMex.WOODEN_HEART, 3)), TANK.method_10069(0, 1, 2));
		strike(TANK.method_10069(0, 0, -1), 1);

		assertTrue(world.method_8320(TANK.method_10069(-2, -1, -2)).method_27852(class_2246.field_22120));
		assertTrue(world.method_8320(TANK.method_10069(2, 2, 2)).method_27852(class_2246.field_22113));
		assertTrue(world.method_8320(TANK.method_10069(1, 0, 0)).method_27852(class_2246.field_22423));
		assertTrue(world.method_8320(TANK.method_10069(0, 1, 1)).method_27852(class_2246.field_22118));
		assertTrue(world.method_8320(TANK.method_10069(3, 0, 0)).method_27852(class_2246.field_10540));
		assertTrue(hearts.method_6983().method_31574(LorvoMex.CHARRED_WHISKER) || hearts.method_6983().method_31574(LorvoMex.WARPED_CLAW));
		assertEquals(3, hearts.method_6983().method_7947());
		assertTrue(ritualPlayed());
	}

	@Test
	void theRitualNeedsSomethingToChangeSoulsAndTheSetting() {
		// With nothing convertible around the demon tank, the ritual sound never plays.
		depressifierAt(TANK).insertSouls(LorvoMex.DEMON_CAT_SOULS, 81_000L);
		strike(TANK.method_10078(), 3);
		assertFalse(ritualPlayed());

		// With rituals off, the block above the tank is left as it was.
		place(TANK.method_10084(), class_2246.field_10540);
		CatrificeConfig.INSTANCE.enableLightningRituals = false;
		strike(TANK.method_10078(), 3);
		assertTrue(world.method_8320(TANK.method_10084()).method_27852(class_2246.field_10540));

		CatrificeConfig.INSTANCE.enableLightningRituals = true;
		// One bucket drains the 81,000 demon souls to 0, and the ritual then doesn't run at all,
		// so it needs demon souls in the tank.
		depressifierAt(TANK).extractBucket();
		strike(TANK.method_10078(), 3);
		assertTrue(world.method_8320(TANK.method_10084()).method_27852(class_2246.field_10540));
		assertFalse(ritualPlayed());
	}
}
