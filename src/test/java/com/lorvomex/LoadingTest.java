/*
 * Checks what booting the mod leaves behind: each expected id resolves under LorvoMex.id, a few
 * entries are the exact objects held in LorvoMex fields, the lorvomex group lists 14 stacks, burn
 * times are set, a created cat implements CatAccessor, and config/lorvomex.json holds default
 * values. A second test overwrites that config file with bad text, reloads CatrificeConfig and
 * expects the defaults, then restores the file.
 */
package com.lorvomex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.google.gson.Gson;
import com.lorvomex.mixin.CatAccessor;

import net.fabricmc.fabric.api.registry.FuelRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_1799;
import net.minecraft.class_7923;

class LoadingTest extends ModHarness {
	@Test
	void bootRegistersEverythingUnderTheModId() throws Exception {
		// Each id must resolve to a non-null entry, and passing the id as the assertion message
		// names the one that is missing.
		for (String block : List.of("cat_souls", "demon_cat_souls", "cat_soul_altar", "depressifier", "weak_cursed_bomb", "heavily_cursed_bomb")) {
			assertNotNull(class_7923.field_41175.method_10223(LorvoMex.id(block)), block);
		}
		for (String item : List.of("cat_soul_altar", "depressifier", "weak_cursed_bomb", "heavily_cursed_bomb", "cat_souls_bucket",
				"demon_cat_souls_bucket", "wooden_heart", "cat_soul_bottle", "demon_cat_soul_bottle", "depressifier_capacity_upgrade",
				"soul_filter", "redstone_gauge", "charred_whisker", "warped_claw")) {
			assertNotNull(class_7923.field_41178.method_10223(LorvoMex.id(item)), item);
		}
		for (String fluid : List.of("cat_souls", "flowing_cat_souls", "demon_cat_souls", "flowing_demon_cat_souls")) {
			assertNotNull(class_7923.field_41173.method_10223(LorvoMex.id(fluid)), fluid);
		}
		for (String sound : List.of("cat_soul_capture", "depressifier_fill", "demon_conversion", "lightning_ritual")) {
			assertNotNull(class_7923.field_41172.method_10223(LorvoMex.id(sound)), sound);
		}
		// From here on, the registry entry must be the very object held in the LorvoMex field, not
		// just any entry.
		assertEquals(LorvoMex.DEPRESSIFIER_BLOCK_ENTITY, class_7923.field_41181.method_10223(LorvoMex.id("depressifier")));
		assertEquals(LorvoMex.CURSED_BOMB_ENTITY, class_7923.field_41177.method_10223(LorvoMex.id("cursed_bomb")));
		// The registered value is compared with what comp_349 returns from REINCARNATION, not with
		// the field itself.
		assertEquals(LorvoMex.REINCARNATION.comp_349(), class_7923.field_41174.method_10223(LorvoMex.id("reincarnation")));
		assertNotNull(class_7923.field_41163.method_40290(LorvoMex.CRIMSON_DEMON_CAT));
		assertNotNull(class_7923.field_41163.method_40290(LorvoMex.WARPED_DEMON_CAT));

		List<class_1799> entries = class_7923.field_44687.method_10223(LorvoMex.id("lorvomex")).method_47313();
		// Order matters as well as size: index 1 must be the depressifier's item, so reordering
		// the group's entries breaks this check.
		assertEquals(14, entries.size());
		assertTrue(entries.get(1).method_31574(LorvoMex.DEPRESSIFIER.method_8389()));

		// A demon bucket burns exactly twice as long as a plain one, 64,000 against 32,000.
		assertEquals(32_000, FuelRegistry.INSTANCE.get(LorvoMex.CAT_SOULS_BUCKET));
		assertEquals(64_000, FuelRegistry.INSTANCE.get(LorvoMex.DEMON_CAT_SOULS_BUCKET));

		assertTrue(class_1299.CAT.method_5883(world) instanceof CatAccessor);

		// The file is read from the working directory with plain Gson, so this checks what is on
		// disk rather than CatrificeConfig.INSTANCE, which newWorld replaces before each test.
		try (Reader reader = Files.newBufferedReader(Path.of("config", "lorvomex.json"))) {
			CatrificeConfig written = new Gson().fromJson(reader, CatrificeConfig.class);
			assertTrue(written.enableCatSacrifice && written.enableLightningRituals);
			assertEquals(0.25, written.woodenHeartDropChance);
			assertEquals(0.05, written.rareDemonCatDropChance);
		}
	}

	@Test
	void anEmptyOrBrokenConfigFallsBackToTheDefaults() throws Exception {
		Path path = Path.of("config", "lorvomex.json");
		// The current text is saved and written back in the finally block, so tests that run later
		// still see the file as boot left it, even when an assertion here fails.
		String saved = Files.readString(path);
		try {
			// The two bad inputs are an empty file and JSON cut off mid-value. After each load,
			// enableCatSacrifice must be true, matching the value in the written file, and the bad
			// text serves as the failure message.
			for (String text : List.of("", "{\"enableCatSacrifice\": fals")) {
				Files.writeString(path, text);
				CatrificeConfig.load();
				assertTrue(CatrificeConfig.INSTANCE.enableCatSacrifice, text);
			}
		} finally {
			Files.writeString(path, saved);
		}
	}
}
