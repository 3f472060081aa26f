// Stand-in for Minecraft 1.21's class_1792 (Item) and its Settings, with the game's default use behaviour; not the real classes.
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads only stack size and durability from its settings; use, use time and use action give the
 * game's non-food defaults, with no food check.
 */
public class class_1792 implements class_1935 {
	static final Map<class_2248, class_1792> BLOCK_ITEMS = new IdentityHashMap<>();
	private final class_1793 settings;

	public class_1792(class_1793 settings) {
		this.settings = settings;
	}

	@Override
	public class_1792 method_8389() {
		return this;
	}

	public int method_7882() {
		return settings.maxCount;
	}

	public int maxDamage() {
		return settings.maxDamage;
	}

	public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
		return class_1271.method_22430(player.method_5998(hand));
	}

	public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
		return stack;
	}

	public int method_7881(class_1799 stack, class_1309 user) {
		return 0;
	}

	public class_1839 method_7853(class_1799 stack) {
		return class_1839.field_8952;
	}

	public void method_7851(class_1799 stack, class_9635 context, List<class_2561> tooltip, class_1836 type) {
	}

	@Override
	public String toString() {
		return "Item{" + class_7923.field_41178.method_10221(this) + "}";
	}

	public interface class_9635 {
	}

	public static class class_1793 {
		int maxCount = 64;
		int maxDamage;
		class_1792 recipeRemainder;

		public class_1793 method_7889(int maxCount) {
			this.maxCount = maxCount;
			return this;
		}

		public class_1793 method_7895(int maxDamage) {
			this.maxDamage = maxDamage;
			this.maxCount = 1;
			return this;
		}

		public class_1793 method_7896(class_1792 recipeRemainder) {
			this.recipeRemainder = recipeRemainder;
			return this;
		}
	}
}
