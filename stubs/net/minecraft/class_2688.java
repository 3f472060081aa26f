// Stand-in for Minecraft 1.21's class_2688 (State): an owner and its property values; not the real class.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public abstract class class_2688<O, S> {
	protected final O owner;
	private final Map<class_2769<?>, Comparable<?>> values;
	private final class_2689.Factory<O, S> factory;

	protected class_2688(O owner, Map<class_2769<?>, Comparable<?>> values, class_2689.Factory<O, S> factory) {
		this.owner = owner;
		this.values = values;
		this.factory = factory;
	}

	@SuppressWarnings("unchecked")
	public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
		Comparable<?> value = values.get(property);
		if (value == null) {
			throw new IllegalArgumentException("Cannot get property " + property.getName() + " as it does not exist in " + owner);
		}
		return (T) value;
	}

	public <T extends Comparable<T>, V extends T> S method_11657(class_2769<T> property, V value) {
		if (!values.containsKey(property) || !property.getValues().contains(value)) {
			throw new IllegalArgumentException("Cannot set property " + property.getName() + " to " + value + " on " + owner);
		}
		// This builds a new state on each call, so states compare by equals below, whereas the
		// game hands back one shared, pre-built state for each value combination.
		Map<class_2769<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
		changed.put(property, value);
		return factory.create(owner, changed);
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof class_2688<?, ?> state && state.owner == owner && state.values.equals(values);
	}

	@Override
	public int hashCode() {
		return Objects.hash(System.identityHashCode(owner), values);
	}

	@Override
	public String toString() {
		return owner + "" + values;
	}
}
