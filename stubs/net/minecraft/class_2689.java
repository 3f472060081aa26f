// Stand-in for Minecraft 1.21's class_2689 (StateManager) and its Builder; not the real classes.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class class_2689<O, S> {
	private final S defaultState;

	private class_2689(O owner, Factory<O, S> factory, List<class_2769<?>> properties) {
		Map<class_2769<?>, Comparable<?>> values = new LinkedHashMap<>();
		for (class_2769<?> property : properties) {
			values.put(property, property.getValues().get(0));
		}
		// Only the default state is built, with each property at its first value, whereas the game
		// builds every combination.
		defaultState = factory.create(owner, values);
	}

	public S method_11664() {
		return defaultState;
	}

	public interface Factory<O, S> {
		S create(O owner, Map<class_2769<?>, Comparable<?>> values);
	}

	public static final class class_2690<O, S> {
		private final O owner;
		private final List<class_2769<?>> properties = new ArrayList<>();

		public class_2690(O owner) {
			this.owner = owner;
		}

		public class_2690<O, S> method_11667(class_2769<?>... properties) {
			this.properties.addAll(List.of(properties));
			return this;
		}

		public class_2689<O, S> build(Factory<O, S> factory) {
			return new class_2689<>(owner, factory, properties);
		}
	}
}
