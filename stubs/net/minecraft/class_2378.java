// Stand-in for Minecraft 1.21's class_2378 (Registry): ids, keys and values both ways; not the real class.
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Maps ids to entries both ways and never freezes, so registration works at any time, unlike the
 * game's frozen registries.
 */
public class class_2378<T> {
	private final class_5321<? extends class_2378<T>> key;
	private final Map<class_2960, class_6880.class_6883<T>> byId = new LinkedHashMap<>();
	private final Map<T, class_2960> idByValue = new IdentityHashMap<>();

	public class_2378(class_5321<? extends class_2378<T>> key) {
		this.key = key;
	}

	public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
		method_47985(registry, id, entry);
		return entry;
	}

	public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry) {
		return method_10230(registry, key.method_29177(), entry);
	}

	public static <T> class_6880.class_6883<T> method_47985(class_2378<T> registry, class_2960 id, T entry) {
		if (registry.byId.containsKey(id)) {
			throw new IllegalStateException("Duplicate registration " + id);
		}
		class_6880.class_6883<T> reference = new class_6880.class_6883<>(class_5321.method_29179(registry.key, id), entry);
		registry.byId.put(id, reference);
		registry.idByValue.put(entry, id);
		return reference;
	}

	public class_6880.class_6883<T> method_40290(class_5321<T> key) {
		class_6880.class_6883<T> reference = byId.get(key.method_29177());
		if (reference == null) {
			throw new IllegalStateException("Missing key in " + this.key.value() + ": " + key.method_29177());
		}
		return reference;
	}

	public T method_10223(class_2960 id) {
		class_6880.class_6883<T> reference = byId.get(id);
		// A missing id gives null for every registry here, whereas the game's block and item
		// registries give air.
		return reference == null ? null : reference.comp_349();
	}

	public class_2960 method_10221(T value) {
		return idByValue.get(value);
	}
}
