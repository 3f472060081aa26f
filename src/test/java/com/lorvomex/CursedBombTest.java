/*
 * Drives the cursed bomb blocks through the ways of priming them: power present when placed, power
 * seen on a neighbour update, held items, burning projectiles, another explosion, and breaking an
 * unstable bomb. primed() is the shared check after each case. The tests also follow the bomb
 * entity's fuse, the explosion power it detonates with, and how that power survives saving,
 * loading and copying.
 */
package com.lorvomex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1676;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_3965;

class CursedBombTest extends ModHarness {
	static final class_2338 POS = new class_2338(0, 64, 0);

	/**
	 * Filters the world's entity list in iteration order. Tests that call get(0) do so only when
	 * primed() has already shown there is exactly one bomb.
	 */
	List<CursedBombEntity> bombs() {
		return world.getEntities().stream().filter(CursedBombEntity.class::isInstance).map(CursedBombEntity.class::cast).toList();
	}

	/**
	 * Primed means the state at POS passes method_26215 and exactly one bomb entity exists. A
	 * second priming therefore fails this check, which is why the third-item case counts bombs
	 * directly.
	 */
	boolean primed() {
		return world.method_8320(POS).method_26215() && bombs().size() == 1;
	}

	@Test
	void aBombPlacedOnPowerPrimesAndExplodesWithItsOwnPower() {
		world.setPowered(POS, true);
		place(POS, LorvoMex.HEAVILY_CURSED_BOMB);
		assertTrue(primed());
		// A heavily cursed bomb starts with an 80-tick fuse, so 80 world ticks are enough to
		// detonate it.
		assertEquals(80, bombs().get(0).method_6969());
		for (int i = 0; i < 80; i++) {
			world.tick();
		}
		assertTrue(bombs().isEmpty());
		// The log shows one explosion of power 10.0 at POS and none of power 4.0, so the entity
		// uses the power it was created with.
		assertTrue(world.events.contains("explosion power 10.0 at " + POS));
		assertFalse(world.events.stream().anyMatch(line -> line.startsWith("explosion power 4.0")));
	}

	@Test
	void powerFromANeighbourUpdatePrimesIt() {
		place(POS, LorvoMex.WEAK_CURSED_BOMB);
		assertTrue(bombs().isEmpty());
		world.setPowered(POS, true);
		// Turning power on does not prime a bomb that is already placed. Placing a neighbouring
		// block causes the update that checks power again.
		place(POS.method_10078(), class_2246.field_10340);
		assertTrue(primed());
	}

	@Test
	void flintAndSteelOrAFireChargePrimesIt() {
		place(POS, LorvoMex.WEAK_CURSED_BOMB);
		hold(class_1802.field_8600, 1);
		player.useOnBlock(class_1268.field_5808, POS);
		// The first item held (field_8600) does not prime the bomb. The second does, and the stat
		// key shows it is flint and steel: it takes 1 from method_7919, records one use, and the
		// bomb's method_24921 returns the player.
		assertTrue(bombs().isEmpty());

		hold(class_1802.field_8884, 1);
		player.useOnBlock(class_1268.field_5808, POS);
		assertTrue(primed());
		assertSame(player, bombs().get(0).method_24921());
		assertEquals(1, held().method_7919());
		assertEquals(1, player.stats.get("used:minecraft:flint_and_steel"));

		place(POS, LorvoMex.WEAK_CURSED_BOMB);
		hold(class_1802.field_8814, 2);
		player.useOnBlock(class_1268.field_5808, POS);
		// A third item held as a stack of 2 primes a freshly placed bomb and drops to 1. The first
		// bomb entity is still in the world, hence 2.
		assertEquals(1, held().method_7947());
		assertEquals(2, bombs().size());
	}

	@Test
	void aBurningProjectileThatMayChangeBlocksPrimesIt() {
		place(POS, LorvoMex.WEAK_CURSED_BOMB);
		class_1676 projectile = class_1299.PROJECTILE.method_5883(world);
		projectile.method_7432(class_1299.CAT.method_5883(world));
		// The first hit comes from a projectile linked by method_7432 to a cat and not burning.
		// The second is burning, but mobGriefing is off. Neither one primes the bomb.
		world.method_8320(POS).projectileHit(world, new class_3965(POS), projectile);
		projectile.setFireTicks(20);
		world.mobGriefing = false;
		world.method_8320(POS).projectileHit(world, new class_3965(POS), projectile);
		assertTrue(bombs().isEmpty());

		// Linked to the player, the same burning projectile primes the bomb even with mobGriefing
		// still off, and the bomb's method_6970 returns the player.
		projectile.method_7432(player);
		world.method_8320(POS).projectileHit(world, new class_3965(POS), projectile);
		assertTrue(primed());
		assertSame(player, bombs().get(0).method_6970());
	}

	@Test
	void anotherExplosionChainsItWithAShortFuse() {
		place(POS, LorvoMex.WEAK_CURSED_BOMB);
		class_2248 bomb = world.method_8320(POS).method_26204();
		// A power-3.0 explosion centred two blocks along x from the bomb is passed to method_9533,
		// which returns false. The bomb primes with a fuse anywhere from 10 to 29 ticks; the range
		// leaves room for a random fuse.
		assertFalse(bomb.method_9533(world.method_8537(null, 2.5, 64.5, 0.5, 3.0F, false, class_1937.class_7867.field_40888)));
		assertTrue(primed());
		int fuse = bombs().get(0).method_6969();
		assertTrue(fuse >= 10 && fuse <= 29, "fuse " + fuse);
	}

	@Test
	void breakingPrimesOnlyAnUnstableBombInSurvival() {
		// UNSTABLE is set on the state written with flag 3. Breaking this bomb in creative primes
		// nothing.
		world.method_8652(POS, LorvoMex.WEAK_CURSED_BOMB.method_9564().method_11657(CursedBombBlock.UNSTABLE, true), 3);
		player.creative = true;
		player.breakBlock(POS);
		assertTrue(bombs().isEmpty());

		// A bomb without UNSTABLE, broken in survival, also primes nothing.
		place(POS, LorvoMex.WEAK_CURSED_BOMB);
		player.creative = false;
		player.breakBlock(POS);
		assertTrue(bombs().isEmpty());

		// Only the unstable bomb broken in survival primes, and the state the entity stores has
		// UNSTABLE cleared.
		world.method_8652(POS, LorvoMex.WEAK_CURSED_BOMB.method_9564().method_11657(CursedBombBlock.UNSTABLE, true), 3);
		player.breakBlock(POS);
		assertTrue(primed());
		assertFalse(bombs().get(0).blockState().method_11654(CursedBombBlock.UNSTABLE));
	}

	@Test
	void nbtAndCopiesKeepThePower() {
		// Built directly with power 10.0 and the player, which method_5647 saves under
		// explosion_power.
		CursedBombEntity bomb = new CursedBombEntity(world, 0.5, 64, 0.5, player, LorvoMex.HEAVILY_CURSED_BOMB.method_9564(), 10.0F);
		class_2487 nbt = bomb.method_5647(new class_2487());
		assertEquals(10.0F, nbt.method_10583("explosion_power"));

		CursedBombEntity loaded = LorvoMex.CURSED_BOMB_ENTITY.method_5883(world);
		class_2487 withoutPower = new class_2487();
		withoutPower.method_10569("fuse", 40);
		// Tag data holding only a fuse leaves the power at 6.0 and no entity from method_6970,
		// which shows the fallback for missing keys.
		loaded.method_5651(withoutPower);
		assertEquals(6.0F, loaded.method_5647(new class_2487()).method_10583("explosion_power"));
		assertNull(loaded.method_6970());

		// method_5878 from the first bomb carries both the player and the 10.0 power onto the
		// loaded bomb.
		loaded.method_5878(bomb);
		assertSame(player, loaded.method_6970());
		assertEquals(10.0F, loaded.method_5647(new class_2487()).method_10583("explosion_power"));
	}
}
