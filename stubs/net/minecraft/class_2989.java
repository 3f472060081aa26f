// Stand-in for Minecraft 1.21's class_2989 (ServerAdvancementLoader): reads data/<ns>/advancement/<path>.json from the classpath; not the real class.
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class class_2989 {
	private final Map<class_2960, Optional<class_8779>> loaded = new HashMap<>();

	public class_8779 method_12896(class_2960 id) {
		return loaded.computeIfAbsent(id, this::load).orElse(null);
	}

	/**
	 * This loads one classpath file on first request and keeps only the criterion names, whereas
	 * the game loads data packs on reload.
	 */
	private Optional<class_8779> load(class_2960 id) {
		String path = "data/" + id.namespace() + "/advancement/" + id.path() + ".json";
		try (InputStream in = ClassLoader.getSystemResourceAsStream(path)) {
			if (in == null) {
				return Optional.empty();
			}
			JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
			return Optional.of(new class_8779(id, json.getAsJsonObject("criteria").keySet()));
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read advancement " + path, e);
		}
	}
}
