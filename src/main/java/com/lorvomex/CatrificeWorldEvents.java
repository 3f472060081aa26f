/*
 * Runs once per server world tick, since LorvoMex hooks tickWorld to END_WORLD_TICK, and walks
 * every entity that method_27909 returns. Demon cats get their per-tick behavior in tickDemonCat,
 * and any class_1309 gets the soul-liquid check. Several steps fire only when world.method_8510()
 * is a multiple of 10, 20 or 80, which spreads the work over ticks. Each branch is gated by a
 * CatrificeConfig.INSTANCE flag. findWoodenHeartHolder supplies tickDemonCat with the nearest
 * player holding LorvoMex.WOODEN_HEART.
 */
package com.lorvomex;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1451;
import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3610;

public final class CatrificeWorldEvents {
	private CatrificeWorldEvents() {
	}

	public static void tickWorld(class_3218 world) {
		// An entity that matches both checks gets both treatments in the same tick.
		for (class_1297 entity : world.method_27909()) {
			if (entity instanceof class_1451 cat && DemonCats.isDemonCat(cat)) {
				tickDemonCat(world, cat);
			}

			if (entity instanceof class_1309 livingEntity) {
				applyDemonSoulLiquidEffects(world, livingEntity);
			}
		}
	}

	private static void tickDemonCat(class_3218 world, class_1451 cat) {
		if (!CatrificeConfig.INSTANCE.enableDemonCatBehavior) {
			return;
		}

		cat.method_5646();
		// The 80 duration is reapplied on every call, which is once per tick, so it does not lapse
		// while the cat stays a demon cat and the config flag stays on.
		cat.method_6092(new class_1293(class_1294.field_5918, 80, 0, true, false, false));

		// Only when method_6181() is true does the cat get the collar and the shorter 40 effect,
		// which is also renewed every tick.
		if (cat.method_6181()) {
			DemonCats.applyDemonCollar(cat);
			cat.method_6092(new class_1293(class_1294.field_5912, 40, 0, true, false, false));
		}

		if (cat.method_5799()) {
			class_243 velocity = cat.method_18798();
			// Keeps the horizontal components and raises the vertical one by 0.08, with a floor of
			// 0.18. A cat moving at -0.5 gets 0.18, and one at 0.2 gets 0.28.
			cat.method_18800(velocity.field_1352, Math.max(0.18, velocity.field_1351 + 0.08), velocity.field_1350);
			cat.method_5942().method_6340();
		}

		// The player search runs one tick in ten. The 4.0 threshold on method_5858 leaves the cat
		// alone when it is already near, and 1.15 is passed to method_6335.
		if (world.method_8510() % 10L == 0L) {
			class_1657 player = findWoodenHeartHolder(world, cat);
			if (player != null && cat.method_5858(player) > 4.0) {
				cat.method_5942().method_6335(player, 1.15);
			}
		}

		// One tick in eighty, any class_1646 inside the cat's box grown by 5 triggers method_16089
		// and plays field_14938 at the cat's block position.
		if (world.method_8510() % 80L == 0L && !world.method_18467(class_1646.class, cat.method_5829().method_1014(5.0)).isEmpty()) {
			cat.method_16089();
			world.method_8396(null, cat.method_24515(), class_3417.field_14938, class_3419.field_15254, 0.75F, 0.8F);
		}

		// Particles appear only on ticks where method_43048(28) returns 0. The type depends on
		// isCrimsonDemonCat, and they spawn 0.35 above method_23318.
		if (CatrificeConfig.INSTANCE.enableDemonCatParticles
				&& world.field_9229.method_43048(28) == 0) {
			world.method_14199(
					DemonCats.isCrimsonDemonCat(cat) ? class_2398.field_22246 : class_2398.field_22249,
					cat.method_23317(),
					cat.method_23318() + 0.35,
					cat.method_23321(),
					2,
					0.18,
					0.14,
					0.18,
					0.01
			);
		}
	}

	/**
	 * Returns the class_1657 inside the cat's box grown by 10 that passes method_5805, holds
	 * WOODEN_HEART in either the method_6047 or the method_6079 stack, and has the smallest
	 * method_5858 to the cat. It returns null when no player qualifies.
	 */
	private static class_1657 findWoodenHeartHolder(class_3218 world, class_1451 cat) {
		class_238 searchBox = cat.method_5829().method_1014(10.0);
		class_1657 closestPlayer = null;
		double closestDistance = Double.MAX_VALUE;

		for (class_1657 player : world.method_8390(class_1657.class, searchBox, class_1309::method_5805)) {
			if (!player.method_6047().method_31574(LorvoMex.WOODEN_HEART)
					&& !player.method_6079().method_31574(LorvoMex.WOODEN_HEART)) {
				continue;
			}

			double distance = cat.method_5858(player);
			// The strict comparison means that on a tie the first player found is kept.
			if (distance < closestDistance) {
				closestPlayer = player;
				closestDistance = distance;
			}
		}

		return closestPlayer;
	}

	private static void applyDemonSoulLiquidEffects(class_3218 world, class_1309 livingEntity) {
		// Runs once every 20 ticks. The 80 durations below are four times that, so the effects
		// overlap and stay active while the entity remains in the liquid.
		if (!CatrificeConfig.INSTANCE.enableDemonCatSoulLiquidEffects || world.method_8510() % 20L != 0L) {
			return;
		}

		class_2338 pos = livingEntity.method_24515();
		// Only the fluid at the entity's block position counts, and only the demon source or
		// flowing forms; plain CAT_SOULS is ignored.
		class_3610 fluidState = world.method_8316(pos);
		if (!fluidState.method_39360(LorvoMex.DEMON_CAT_SOULS) && !fluidState.method_39360(LorvoMex.FLOWING_DEMON_CAT_SOULS)) {
			return;
		}

		livingEntity.method_6092(new class_1293(class_1294.field_38092, 80, 0));
		livingEntity.method_6092(new class_1293(class_1294.field_5906, 80, 0));
		livingEntity.method_6092(new class_1293(class_1294.field_5918, 80, 0));
	}
}
