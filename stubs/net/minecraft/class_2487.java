// Stand-in for Minecraft 1.21's class_2487 (NbtCompound): named values in a map, zero or empty when absent; not the real class.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_2487 {
	private final Map<String, Object> values = new LinkedHashMap<>();

	public boolean method_10545(String key) {
		return values.containsKey(key);
	}

	public void method_10569(String key, int value) {
		values.put(key, value);
	}

	public int method_10550(String key) {
		return values.get(key) instanceof Number number ? number.intValue() : 0;
	}

	public void method_10544(String key, long value) {
		values.put(key, value);
	}

	public long method_10537(String key) {
		return values.get(key) instanceof Number number ? number.longValue() : 0L;
	}

	public void method_10548(String key, float value) {
		values.put(key, value);
	}

	public float method_10583(String key) {
		return values.get(key) instanceof Number number ? number.floatValue() : 0.0F;
	}

	public void putDouble(String key, double value) {
		values.put(key, value);
	}

	public double getDouble(String key) {
		return values.get(key) instanceof Number number ? number.doubleValue() : 0.0;
	}

	public void putString(String key, String value) {
		values.put(key, value);
	}

	public String getString(String key) {
		return values.get(key) instanceof String string ? string : "";
	}

	public void method_10566(String key, class_2487 value) {
		values.put(key, value);
	}

	public class_2487 method_10562(String key) {
		return values.get(key) instanceof class_2487 compound ? compound : new class_2487();
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof class_2487 compound && compound.values.equals(values);
	}

	@Override
	public int hashCode() {
		return values.hashCode();
	}

	@Override
	public String toString() {
		// Prints the Java map form, such as {key=1}, in insertion order, whereas the game's
		// compound prints SNBT text, such as {key:1}.
		return values.toString();
	}
}
