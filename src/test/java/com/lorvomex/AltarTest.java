/*
 * Runs the cat soul altar end to end. Each test starts from the structure that buildAltar lays
 * out: the altar block, a depressifier at TANK, and blocks at fixed offsets around ALTAR. A test
 * then kills a cat standing at the altar and checks the tank's contents, the last message key and
 * the a_terrible_mistake advancement. The cases cover a normal capture, doubling into a demon
 * tank, the empty-hand status report, the requireCompleteAltar and enableCatSacrifice switches,
 * and a full tank.
 */
package com.lorvomex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1451;
import net.minecraft.class_1268;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_8111;

class AltarTest extends ModHarness {
	static final class_2338 ALTAR = new class_2338(0, 64, 0);
	static final class_2338 TANK = ALTAR.method_10074();

	@BeforeEach
	void buildAltar() {
		place(ALTAR, LorvoMex.CAT_SOUL_ALTAR);
		place(TANK, LorvoMex.DEPRESSIFIER);
		place(ALTAR.method_10095(), class_2246.field_10540);
		place(ALTAR.method_10072(), class_2246.field_22423);
		place(ALTAR.method_10078(), class_2246.field_10540);
		place(ALTAR.method_10067(), class_2246.field_10540);
		place(ALTAR.method_10095().method_10078(), class_2246.field_22090);
		place(ALTAR.method_10095().method_10067(), class_2246.field_10114);
		place(ALTAR.method_10072().method_10078(), class_2246.field_22090);
		place(ALTAR.method_10072().method_10067(), class_2246.field_10114);
	}

	/**
	 * The player is the attacker, so the kill counts as a player's sacrifice. The single 100-point
	 * hit is what the first test shows leaving the cat dead.
	 */
	class_1451 sacrificeCat() {
		class_1451 cat = spawn(class_1299.CAT.method_5883(world), ALTAR.method_10084());
		player.attack(cat, 100.0F);
		return cat;
	}

	/**
	 * Resolves the mod-namespaced id through the server and asks the player's advancement progress
	 * whether that entry is done.
	 */
	boolean awarded(String advancement) {
		return player.method_14236().isDone(server.method_3851().method_12896(LorvoMex.id(advancement)));
	}

	@Test
	void killingACatOnTheAltarCapturesItsSouls() {
		class_1451 cat = sacrificeCat();

		assertFalse(cat.method_5805());
		// 81,000 is the same amount one soul bucket pours in DepressifierTest, so one sacrifice
		// captures one bucket's worth.
		assertEquals(81_000L, depressifierAt(TANK).getAmount());
		assertTrue(depressifierAt(TANK).containsCatSouls());
		assertEquals("message.lorvomex.altar.captured", lastMessage());
		assertTrue(awarded("a_terrible_mistake"));
	}

	@Test
	void aDemonTankTakesDemonSoulsAtTwiceTheAmount() {
		depressifierAt(TANK).insertSouls(LorvoMex.DEMON_CAT_SOULS, 81_000L);
		sacrificeCat();
		// Starting from 81,000 demon souls, one sacrifice adds 162,000 to reach 243,000, which is
		// twice what a plain tank captures.
		assertEquals(243_000L, depressifierAt(TANK).getAmount());
		assertTrue(depressifierAt(TANK).containsDemonCatSouls());
		assertEquals("message.lorvomex.altar.demon_captured", lastMessage());
	}

	@Test
	void emptyHandUseReportsWhetherTheStructureIsComplete() {
		player.useOnBlock(class_1268.field_5808, ALTAR);
		assertEquals("message.lorvomex.altar.ready", lastMessage());

		// Replacing one block of the ring breaks the structure, so the same empty-hand use now
		// reports incomplete.
		place(ALTAR.method_10072().method_10067(), class_2246.field_10340);
		player.useOnBlock(class_1268.field_5808, ALTAR);
		assertEquals("message.lorvomex.altar.incomplete", lastMessage());
	}

	@Test
	void anIncompleteAltarCapturesOnlyWhenTheConfigAllowsIt() {
		// Replacing one ring block leaves the altar incomplete. With requireCompleteAltar on, the
		// kill is refused with a message and nothing is stored.
		place(ALTAR.method_10067(), class_2246.field_10124);
		sacrificeCat();
		assertEquals("message.lorvomex.altar.incomplete", lastMessage());
		assertEquals(0L, depressifierAt(TANK).getAmount());

		// Flipping the shared config in the middle of the test lets the next kill on the same
		// incomplete altar capture the full 81,000.
		CatrificeConfig.INSTANCE.requireCompleteAltar = false;
		sacrificeCat();
		assertEquals(81_000L, depressifierAt(TANK).getAmount());
	}

	@Test
	void aFullTankRefusesTheSouls() {
		depressifierAt(TANK).insertCatSouls(DepressifierBlockEntity.BASE_CAPACITY);
		sacrificeCat();
		assertEquals("message.lorvomex.depressifier.full", lastMessage());
		assertFalse(awarded("a_terrible_mistake"));
	}

	@Test
	void deathsWithoutAPlayerOrWithSacrificeOffChangeNothing() {
		class_1451 cat = spawn(class_1299.CAT.method_5883(world), ALTAR.method_10084());
		// A damage source with a null attacker kills the cat without any player. The assertions
		// below show that neither this death nor the kill made with sacrifice switched off touched
		// the tank or sent a message.
		cat.method_5643(new class_1282(class_8111.GENERIC, null), 100.0F);
		assertFalse(cat.method_5805());

		CatrificeConfig.INSTANCE.enableCatSacrifice = false;
		sacrificeCat();
		assertEquals(0L, depressifierAt(TANK).getAmount());
		assertTrue(player.messages.isEmpty());
	}
}
