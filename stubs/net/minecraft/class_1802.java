// Stand-in for Minecraft 1.21's class_1802 (Items), the items named here; not the real class.
package net.minecraft;

/**
 * Glass bottle, flint and steel and fire charge are plain items here, without the game's use
 * behaviour.
 */
public final class class_1802 {
	public static final class_1792 field_8550 = register("bucket", new class_1755(class_3612.field_15906, new class_1792.class_1793().method_7889(16)));
	public static final class_1792 field_8469 = register("glass_bottle", new class_1792(new class_1792.class_1793()));
	public static final class_1792 field_8884 = register("flint_and_steel", new class_1792(new class_1792.class_1793().method_7895(64)));
	public static final class_1792 field_8814 = register("fire_charge", new class_1792(new class_1792.class_1793()));
	public static final class_1792 field_8600 = register("stick", new class_1792(new class_1792.class_1793()));

	private class_1802() {
	}

	private static class_1792 register(String id, class_1792 item) {
		return class_2378.method_10230(class_7923.field_41178, class_2960.minecraft(id), item);
	}
}
