/*
 * Holds the mod's on/off switches and drop chances as public fields on one shared instance, which
 * load() replaces as a whole. load() reads config/<mod id>.json, a path relative to the working
 * directory, through Gson. If the file is missing, it first writes the current defaults there so
 * the file exists to edit later. Any read or parse failure falls back to a fresh default instance,
 * so INSTANCE is non-null after load() on every path.
 */
package com.lorvomex;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

/**
 * The mod's settings, read from config/lorvomex.json under the game directory; the defaults are written there when
 * the file is absent.
 */
public class CatrificeConfig {
	private static final Path PATH = Path.of("config", LorvoMex.MOD_ID + ".json");
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

	/**
	 * Public and mutable: the tests set fields on it directly, and load() swaps in a new object,
	 * so anyone holding the old reference keeps the old values.
	 */
	public static CatrificeConfig INSTANCE = new CatrificeConfig();

	public boolean enableCatSacrifice = true;
	public boolean requireCompleteAltar = true;
	public boolean enableCatSoulBottles = true;
	public boolean enableDepressifierUpgrades = true;
	public boolean enableSoulLeakage = true;
	public boolean enableDemonCatConversion = true;
	public boolean enableWoodenHeartTaming = true;
	public boolean enableDemonCatBehavior = true;
	public boolean enableDemonCatParticles = true;
	public boolean enableDemonCatSoulLiquidEffects = true;
	public boolean enableLightningRituals = true;
	/**
	 * Read as probabilities: DemonCatTest sets both to 1.0 to force the drops and to 0.0 to
	 * suppress them.
	 */
	public double woodenHeartDropChance = 0.25;
	public double rareDemonCatDropChance = 0.05;

	public static void load() {
		try {
			if (Files.exists(PATH)) {
				try (Reader reader = Files.newBufferedReader(PATH, StandardCharsets.UTF_8)) {
					// An empty file reads as null and keeps the defaults.
					CatrificeConfig loaded = GSON.fromJson(reader, CatrificeConfig.class);
					INSTANCE = loaded != null ? loaded : new CatrificeConfig();
				}
			} else {
				INSTANCE = new CatrificeConfig();
				// The parent directory must exist before newBufferedWriter can create the file. If
				// this or the write throws, the catch below still leaves a default instance.
				Files.createDirectories(PATH.getParent());
				try (Writer writer = Files.newBufferedWriter(PATH, StandardCharsets.UTF_8)) {
					GSON.toJson(INSTANCE, writer);
				}
			}
		} catch (IOException | JsonParseException e) {
			LorvoMex.LOGGER.error("Could not load " + PATH + ", using defaults", e);
			INSTANCE = new CatrificeConfig();
		}
	}
}
