// Stand-in for Minecraft 1.21's MinecraftServer: one server world per dimension and the advancement loader; not the real class.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1937;
import net.minecraft.class_2989;
import net.minecraft.class_3218;
import net.minecraft.class_5321;

public class MinecraftServer {
	private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
	private final class_2989 advancementLoader = new class_2989();

	public MinecraftServer() {
		for (class_5321<class_1937> key : java.util.List.of(class_1937.field_25179, class_1937.field_25180, class_1937.field_25181)) {
			worlds.put(key, new class_3218(key));
		}
	}

	public class_2989 method_3851() {
		return advancementLoader;
	}

	public class_3218 method_3847(class_5321<class_1937> key) {
		return worlds.get(key);
	}

	public class_3218 method_30002() {
		return worlds.get(class_1937.field_25179);
	}
}
