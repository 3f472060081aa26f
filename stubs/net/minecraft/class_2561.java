// Stand-in for Minecraft 1.21's class_2561 (Text): a translation key, its arguments and a colour; not the real class.
package net.minecraft;

import java.util.Arrays;
import java.util.List;

public final class class_2561 {
	private final String key;
	private final List<Object> args;
	private class_124 formatting;

	private class_2561(String key, Object[] args) {
		this.key = key;
		this.args = Arrays.asList(args);
	}

	public static class_2561 method_43471(String key) {
		return new class_2561(key, new Object[0]);
	}

	public static class_2561 method_43469(String key, Object... args) {
		return new class_2561(key, args);
	}

	public class_2561 method_27692(class_124 formatting) {
		this.formatting = formatting;
		return this;
	}

	public String key() {
		return key;
	}

	public List<Object> args() {
		return args;
	}

	public class_124 formatting() {
		return formatting;
	}

	@Override
	public String toString() {
		return args.isEmpty() ? key : key + args;
	}
}
