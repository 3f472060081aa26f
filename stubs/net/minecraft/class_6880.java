// Stand-in for Minecraft 1.21's class_6880 (RegistryEntry) and its Reference; not the real classes.
package net.minecraft;

import java.util.Optional;

public interface class_6880<T> {
	Optional<class_5321<T>> method_40230();

	T comp_349();

	final class class_6883<T> implements class_6880<T> {
		private final class_5321<T> key;
		private final T value;

		public class_6883(class_5321<T> key, T value) {
			this.key = key;
			this.value = value;
		}

		@Override
		public Optional<class_5321<T>> method_40230() {
			return Optional.of(key);
		}

		@Override
		public T comp_349() {
			return value;
		}
	}
}
