/*
 * Declares and registers the mod's content and connects its server-side hooks. Each registering
 * static field runs during class initialization in textual order, so later fields can use earlier
 * ones: the block entity type needs DEPRESSIFIER, the buckets need their fluids, and the item
 * group needs the items. All of that finishes before onInitialize runs. onInitialize then loads
 * CatrificeConfig, adds the cat variants, and wires the death, entity-use and world-tick events
 * along with fuel, energy and fluid lookups. id() builds every identifier in the MOD_ID namespace.
 */
package com.lorvomex;

import java.util.Set;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.fabricmc.fabric.api.registry.FuelRegistry;
import net.fabricmc.fabric.api.transfer.v1.fluid.FluidStorage;
import net.minecraft.class_1291;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1747;
import net.minecraft.class_1755;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2404;
import net.minecraft.class_2498;
import net.minecraft.class_2561;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_3609;
import net.minecraft.class_3619;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7375;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import team.reborn.energy.api.EnergyStorage;

public class LorvoMex implements ModInitializer {
	public static final String MOD_ID = "lorvomex";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * Burn time doubles from plain to demon souls. The bucket energy below is burn time times
	 * ENERGY_PER_BURN_TICK, computed as long: 32_000 * 10 = 320_000 and 64_000 * 10 = 640_000.
	 */
	private static final int CAT_SOULS_BUCKET_BURN_TIME = 32_000;
	private static final int DEMON_CAT_SOULS_BUCKET_BURN_TIME = 64_000;
	private static final long ENERGY_PER_BURN_TICK = 10L;
	private static final long CAT_SOULS_BUCKET_ENERGY = CAT_SOULS_BUCKET_BURN_TIME * ENERGY_PER_BURN_TICK;
	private static final long DEMON_CAT_SOULS_BUCKET_ENERGY = DEMON_CAT_SOULS_BUCKET_BURN_TIME * ENERGY_PER_BURN_TICK;
	/**
	 * These are passed to SoulBucketEnergyStorage as the extract caps; the demon bucket gets twice
	 * the plain one.
	 */
	private static final long CAT_SOULS_BUCKET_MAX_EXTRACT = 2_048L;
	private static final long DEMON_CAT_SOULS_BUCKET_MAX_EXTRACT = 4_096L;
	/**
	 * These are passed to CursedBombBlock; the heavy bomb gets 10.0F against the weak bomb's 6.0F.
	 */
	private static final float WEAK_CURSED_BOMB_POWER = 6.0F;
	private static final float HEAVILY_CURSED_BOMB_POWER = 10.0F;

	/**
	 * method_47985 yields a class_6880.class_6883 reference rather than the bare
	 * ReincarnationEffect instance.
	 */
	public static final class_6880.class_6883<class_1291> REINCARNATION = class_2378.method_47985(
		class_7923.field_41174,
		id("reincarnation"),
		new ReincarnationEffect()
	);

	/**
	 * Only the keys are made here. The matching class_7375 entries are registered in
	 * registerCatVariants during onInitialize.
	 */
	public static final class_5321<class_7375> CRIMSON_DEMON_CAT = class_5321.method_29179(
		class_7924.field_41259,
		id("crimson_demon")
	);

	public static final class_5321<class_7375> WARPED_DEMON_CAT = class_5321.method_29179(
		class_7924.field_41259,
		id("warped_demon")
	);

	/**
	 * Each fluid is registered before the block and bucket that take it as an argument, and the
	 * source and flowing forms have separate ids.
	 */
	public static final class_3609 CAT_SOULS =
			class_2378.method_10230(class_7923.field_41173,
					id("cat_souls"),
					new CatSoulsFluid.Source());

	public static final class_3609 FLOWING_CAT_SOULS =
			class_2378.method_10230(class_7923.field_41173,
					id("flowing_cat_souls"),
					new CatSoulsFluid.Flowing());

	/**
	 * Shares the id cat_souls with the source fluid, but in a different registry. Its settings
	 * match DEMON_CAT_SOULS_BLOCK except for the class_3620 value.
	 */
	public static final class_2248 CAT_SOULS_BLOCK =
			class_2378.method_10230(class_7923.field_41175,
					id("cat_souls"),
					new CatSoulsLiquidBlock(
							CAT_SOULS,
							class_4970.class_2251.method_9637()
									.method_31710(class_3620.field_16030)
									.method_51371()
									.method_9634()
									.method_9632(100.0F)
									.method_50012(class_3619.field_15971)
									.method_42327()
									.method_51177()
									.method_9626(class_2498.field_44608)
					));

	public static final class_3609 DEMON_CAT_SOULS =
			class_2378.method_10230(class_7923.field_41173,
					id("demon_cat_souls"),
					new DemonCatSoulsFluid.Source());

	public static final class_3609 FLOWING_DEMON_CAT_SOULS =
			class_2378.method_10230(class_7923.field_41173,
					id("flowing_demon_cat_souls"),
					new DemonCatSoulsFluid.Flowing());

	public static final class_2248 DEMON_CAT_SOULS_BLOCK =
			class_2378.method_10230(class_7923.field_41175,
					id("demon_cat_souls"),
					new CatSoulsLiquidBlock(
							DEMON_CAT_SOULS,
							class_4970.class_2251.method_9637()
									.method_31710(class_3620.field_16014)
									.method_51371()
									.method_9634()
									.method_9632(100.0F)
									.method_50012(class_3619.field_15971)
									.method_42327()
									.method_51177()
									.method_9626(class_2498.field_44608)
					));

	public static final class_2248 CAT_SOUL_ALTAR = registerBlock(
			"cat_soul_altar",
			new CatSoulAltarBlock(
					class_4970.class_2251.method_9637()
							.method_31710(class_3620.field_16009)
							.method_9629(4.0F, 9.0F)
							.method_9626(class_2498.field_27197)
							.method_9631(state -> 5)
			)
	);

	/**
	 * The function given to method_9631 maps state to LEVEL, plus 4 when DEMON is true. For
	 * example, LEVEL 3 gives 7 for a demon depressifier and 3 otherwise.
	 */
	public static final class_2248 DEPRESSIFIER = registerBlock(
			"depressifier",
			new DepressifierBlock(
					class_4970.class_2251.method_9637()
							.method_31710(class_3620.field_15998)
							.method_22488()
							.method_9629(5.0F, 10.0F)
							.method_9626(class_2498.field_11533)
							.method_9631(state -> state.method_11654(DepressifierBlock.DEMON)
									? state.method_11654(DepressifierBlock.LEVEL) + 4
									: state.method_11654(DepressifierBlock.LEVEL))
			)
	);

	/**
	 * Both bombs copy the settings of class_2246.field_10375 and differ only in their class_3620
	 * value and power.
	 */
	public static final class_2248 WEAK_CURSED_BOMB = registerBlock(
			"weak_cursed_bomb",
			new CursedBombBlock(
					class_4970.class_2251.method_9630(class_2246.field_10375)
							.method_31710(class_3620.field_16030),
					WEAK_CURSED_BOMB_POWER
			)
	);

	public static final class_2248 HEAVILY_CURSED_BOMB = registerBlock(
			"heavily_cursed_bomb",
			new CursedBombBlock(
					class_4970.class_2251.method_9630(class_2246.field_10375)
							.method_31710(class_3620.field_16014),
					HEAVILY_CURSED_BOMB_POWER
			)
	);

	/**
	 * Declared after DEPRESSIFIER so that Set.of can hold it. The type is tied to that one block,
	 * and its third argument is null.
	 */
	public static final class_2591<DepressifierBlockEntity> DEPRESSIFIER_BLOCK_ENTITY = class_2378.method_10230(
			class_7923.field_41181,
			id("depressifier"),
			new class_2591<>(
					DepressifierBlockEntity::new,
					Set.of(DEPRESSIFIER),
					null
			)
	);

	/**
	 * The builder gets 0.98F by 0.98F and 10 for both method_27299 and method_27300. The string
	 * given to method_5905 matches the registered path.
	 */
	public static final class_1299<CursedBombEntity> CURSED_BOMB_ENTITY = class_2378.method_10230(
			class_7923.field_41177,
			id("cursed_bomb"),
			class_1299.class_1300.<CursedBombEntity>method_5903(CursedBombEntity::new, class_1311.field_17715)
					.method_19947()
					.method_17687(0.98F, 0.98F)
					.method_27299(10)
					.method_27300(10)
					.method_5905("cursed_bomb")
	);

	/**
	 * The buckets bypass registerItem but land in the same registry. Each stacks to 1 and passes
	 * class_1802.field_8550 to method_7896.
	 */
	public static final class_1792 CAT_SOULS_BUCKET = class_2378.method_10230(
			class_7923.field_41178,
			id("cat_souls_bucket"),
			new class_1755(
					CAT_SOULS,
					new class_1792.class_1793()
							.method_7896(class_1802.field_8550)
							.method_7889(1)
			)
	);

	public static final class_1792 DEMON_CAT_SOULS_BUCKET = class_2378.method_10230(
			class_7923.field_41178,
			id("demon_cat_souls_bucket"),
			new class_1755(
					DEMON_CAT_SOULS,
					new class_1792.class_1793()
							.method_7896(class_1802.field_8550)
							.method_7889(1)
			)
	);

	/**
	 * Looked for in either hand-slot stack by CatrificeWorldEvents.findWoodenHeartHolder.
	 */
	public static final class_1792 WOODEN_HEART = class_2378.method_10230(
			class_7923.field_41178,
			id("wooden_heart"),
			new class_1792(
					new class_1792.class_1793()
			)
	);

	/**
	 * The boolean marks the demon bottle as true and the plain bottle as false; both stack to 16.
	 */
	public static final class_1792 CAT_SOUL_BOTTLE = registerItem(
			"cat_soul_bottle",
			new CatSoulBottleItem(
					false,
					new class_1792.class_1793()
							.method_7889(16)
			)
	);

	public static final class_1792 DEMON_CAT_SOUL_BOTTLE = registerItem(
			"demon_cat_soul_bottle",
			new CatSoulBottleItem(
					true,
					new class_1792.class_1793()
							.method_7889(16)
			)
	);

	public static final class_1792 DEPRESSIFIER_CAPACITY_UPGRADE = registerItem(
			"depressifier_capacity_upgrade",
			new class_1792(new class_1792.class_1793())
	);

	public static final class_1792 SOUL_FILTER = registerItem(
			"soul_filter",
			new class_1792(new class_1792.class_1793())
	);

	public static final class_1792 REDSTONE_GAUGE = registerItem(
			"redstone_gauge",
			new class_1792(new class_1792.class_1793())
	);

	public static final class_1792 CHARRED_WHISKER = registerItem(
			"charred_whisker",
			new class_1792(new class_1792.class_1793())
	);

	public static final class_1792 WARPED_CLAW = registerItem(
			"warped_claw",
			new class_1792(new class_1792.class_1793())
	);

	/**
	 * registerSound uses the same id for the registry key and for the sound event itself.
	 */
	public static final class_3414 CAT_SOUL_CAPTURE_SOUND = registerSound("cat_soul_capture");
	public static final class_3414 DEPRESSIFIER_FILL_SOUND = registerSound("depressifier_fill");
	public static final class_3414 DEMON_CONVERSION_SOUND = registerSound("demon_conversion");
	public static final class_3414 LIGHTNING_RITUAL_SOUND = registerSound("lightning_ritual");


	/**
	 * Passes the fluid and settings straight to class_2404 and backs both soul liquid blocks.
	 */
	private static class CatSoulsLiquidBlock extends class_2404 {
		CatSoulsLiquidBlock(class_3609 fluid, class_4970.class_2251 settings) {
			super(fluid, settings);
		}
	}

	public static final class_5321<class_1761> CATRIFICE_GROUP_KEY = class_5321.method_29179(
			class_7924.field_44688,
			id("lorvomex")
	);

	/**
	 * Uses CAT_SOULS_BUCKET as the icon. The lambda adds entries in the order written, so
	 * reordering these calls reorders the group.
	 */
	public static final class_1761 CATRIFICE_GROUP = class_2378.method_39197(
			class_7923.field_44687,
			CATRIFICE_GROUP_KEY,
			FabricItemGroup.builder()
					.method_47321(class_2561.method_43471("itemGroup.lorvomex"))
					.method_47320(() -> new class_1799(CAT_SOULS_BUCKET))
					.method_47317((parameters, output) -> {
						output.method_45421(CAT_SOUL_ALTAR);
						output.method_45421(DEPRESSIFIER);
						output.method_45421(WEAK_CURSED_BOMB);
						output.method_45421(HEAVILY_CURSED_BOMB);
						output.method_45421(CAT_SOULS_BUCKET);
						output.method_45421(DEMON_CAT_SOULS_BUCKET);
						output.method_45421(WOODEN_HEART);
						output.method_45421(CAT_SOUL_BOTTLE);
						output.method_45421(DEMON_CAT_SOUL_BOTTLE);
						output.method_45421(DEPRESSIFIER_CAPACITY_UPGRADE);
						output.method_45421(SOUL_FILTER);
						output.method_45421(REDSTONE_GAUGE);
						output.method_45421(CHARRED_WHISKER);
						output.method_45421(WARPED_CLAW);
					})
					.method_47324()
	);

	@Override
	public void onInitialize() {
		// The config loads first so that CatrificeConfig.INSTANCE holds loaded values before any
		// hook below can read it.
		CatrificeConfig.load();

		registerCatVariants();

		ServerLivingEntityEvents.ALLOW_DEATH.register(ReincarnationHandler::allowDeath);
		// The two AFTER_DEATH listeners run in registration order, so altar capture comes before
		// the wooden heart drops.
		ServerLivingEntityEvents.AFTER_DEATH.register(CatSoulAltarBlock::tryCaptureCatSoul);
		ServerLivingEntityEvents.AFTER_DEATH.register(DemonCatDrops::tryDropWoodenHearts);
		UseEntityCallback.EVENT.register(DemonCatConversion::tryConvert);
		ServerTickEvents.END_WORLD_TICK.register(CatrificeWorldEvents::tickWorld);
		registerFuels();
		registerEnergyStorages();
		// Every direction gets the same fluid storage from the depressifier block entity.
		FluidStorage.SIDED.registerForBlockEntity((depressifier, direction) -> depressifier.getFluidStorage(), DEPRESSIFIER_BLOCK_ENTITY);

		LOGGER.info("Loaded Catrifice Mod");
	}

	public static class_2960 id(String path) {
		return class_2960.method_60655(MOD_ID, path);
	}

	/**
	 * Binds a texture path to each demon cat key in field_41163, which makes CRIMSON_DEMON_CAT and
	 * WARPED_DEMON_CAT resolvable.
	 */
	private static void registerCatVariants() {
		class_2378.method_39197(
				class_7923.field_41163,
				CRIMSON_DEMON_CAT,
				new class_7375(id("textures/entity/cat/crimson_demon.png"))
		);

		class_2378.method_39197(
				class_7923.field_41163,
				WARPED_DEMON_CAT,
				new class_7375(id("textures/entity/cat/warped_demon.png"))
		);
	}

	private static void registerFuels() {
		// The fuel values are the same burn times used to derive each bucket's energy total.
		FuelRegistry.INSTANCE.add(CAT_SOULS_BUCKET, CAT_SOULS_BUCKET_BURN_TIME);
		FuelRegistry.INSTANCE.add(DEMON_CAT_SOULS_BUCKET, DEMON_CAT_SOULS_BUCKET_BURN_TIME);
	}

	private static void registerEnergyStorages() {
		// With no context the lookup returns null, so a bare stack exposes no energy. Otherwise
		// each lookup builds a new SoulBucketEnergyStorage bound to that context, the bucket item,
		// its total energy and its extract cap.
		EnergyStorage.ITEM.registerForItems(
			(stack, context) -> context == null
				? null
				: new SoulBucketEnergyStorage(context, CAT_SOULS_BUCKET, CAT_SOULS_BUCKET_ENERGY, CAT_SOULS_BUCKET_MAX_EXTRACT),
			CAT_SOULS_BUCKET
		);
		EnergyStorage.ITEM.registerForItems(
			(stack, context) -> context == null
				? null
				: new SoulBucketEnergyStorage(context, DEMON_CAT_SOULS_BUCKET, DEMON_CAT_SOULS_BUCKET_ENERGY, DEMON_CAT_SOULS_BUCKET_MAX_EXTRACT),
			DEMON_CAT_SOULS_BUCKET
		);
	}

	/**
	 * Registers the block under field_41175, and a class_1747 wrapping it under the same id in
	 * field_41178, the registry registerItem also uses.
	 */
	private static class_2248 registerBlock(String name, class_2248 block) {
		class_2378.method_10230(class_7923.field_41175, id(name), block);
		class_2378.method_10230(class_7923.field_41178, id(name), new class_1747(block, new class_1792.class_1793()));
		return block;
	}

	/**
	 * Returns whatever method_10230 returns, so the field holds the registered value.
	 */
	private static class_1792 registerItem(String name, class_1792 item) {
		return class_2378.method_10230(class_7923.field_41178, id(name), item);
	}

	private static class_3414 registerSound(String name) {
		class_2960 id = id(name);
		return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
	}
}
