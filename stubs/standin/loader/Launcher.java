// Stand-in for Fabric Loader's launcher: reads every fabric.mod.json on the classpath and runs its "main"
// entrypoints, then its "client" ones. Not part of Fabric Loader.
package standin.loader;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

public final class Launcher {
	private static boolean booted;

	private Launcher() {
	}

	public static void main(String[] args) throws Exception {
		boot();
		System.out.println("Mixins applied to: " + new java.util.TreeSet<>(MixinAgent.TRANSFORMED));
	}

	/** Runs every mod's main entrypoints, then its client ones, once per JVM. */
	public static synchronized void boot() throws ReflectiveOperationException, IOException {
		if (booted) {
			return;
		}
		booted = true;
		for (String entrypoint : entrypoints("main")) {
			((ModInitializer) instantiate(entrypoint)).onInitialize();
		}
		// Client entrypoints run on every boot here, while Fabric Loader runs them only in a
		// client environment.
		for (String entrypoint : entrypoints("client")) {
			((ClientModInitializer) instantiate(entrypoint)).onInitializeClient();
		}
	}

	private static Object instantiate(String className) throws ReflectiveOperationException {
		return Class.forName(className).getDeclaredConstructor().newInstance();
	}

	static List<String> mixinConfigs() throws IOException {
		List<String> configs = new ArrayList<>();
		for (JsonObject mod : mods()) {
			if (mod.has("mixins")) {
				mod.getAsJsonArray("mixins").forEach(config -> configs.add(config.getAsString()));
			}
		}
		return configs;
	}

	private static List<String> entrypoints(String kind) throws IOException {
		List<String> classes = new ArrayList<>();
		for (JsonObject mod : mods()) {
			if (mod.has("entrypoints") && mod.getAsJsonObject("entrypoints").has(kind)) {
				for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray(kind)) {
					// Only plain class-name strings work here, while Fabric Loader also takes
					// objects with an adapter and value, and method or field references.
					classes.add(entrypoint.getAsString());
				}
			}
		}
		return classes;
	}

	private static List<JsonObject> mods() throws IOException {
		List<JsonObject> mods = new ArrayList<>();
		for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
			try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
				mods.add(JsonParser.parseReader(reader).getAsJsonObject());
			}
		}
		return mods;
	}
}
