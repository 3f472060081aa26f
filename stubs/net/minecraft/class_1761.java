// Stand-in for Minecraft 1.21's class_1761 (ItemGroup) with its Builder and Entries; not the real classes.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * Item group whose stacks are collected anew on each call with a null display context, where the
 * game caches them after an entries update.
 */
public final class class_1761 {
	private final class_2561 displayName;
	private final Supplier<class_1799> icon;
	private final class_7914 entryCollector;

	private class_1761(class_2561 displayName, Supplier<class_1799> icon, class_7914 entryCollector) {
		this.displayName = displayName;
		this.icon = icon;
		this.entryCollector = entryCollector;
	}

	/** The stacks the group shows, collected anew from its entry collector. */
	public List<class_1799> method_47313() {
		List<class_1799> stacks = new ArrayList<>();
		entryCollector.accept(null, item -> stacks.add(new class_1799(item)));
		return stacks;
	}

	@FunctionalInterface
	public interface class_7704 {
		void method_45421(class_1935 item);
	}

	@FunctionalInterface
	public interface class_7914 {
		void accept(Object displayContext, class_7704 entries);
	}

	public static class class_7913 {
		private class_2561 displayName;
		private Supplier<class_1799> icon = () -> class_1799.field_8037;
		private class_7914 entryCollector = (context, entries) -> { };

		public class_7913 method_47321(class_2561 displayName) {
			this.displayName = displayName;
			return this;
		}

		public class_7913 method_47320(Supplier<class_1799> icon) {
			this.icon = icon;
			return this;
		}

		public class_7913 method_47317(class_7914 entryCollector) {
			this.entryCollector = entryCollector;
			return this;
		}

		public class_1761 method_47324() {
			return new class_1761(displayName, icon, entryCollector);
		}
	}
}
