// Stand-in for Minecraft 1.21's class_1294 (StatusEffects), the effects named here; not the real class.
package net.minecraft;

public final class class_1294 {
	public static final class_6880<class_1291> field_5924 = register("regeneration");
	public static final class_6880<class_1291> field_5898 = register("absorption");
	public static final class_6880<class_1291> field_5918 = register("fire_resistance");
	public static final class_6880<class_1291> field_5912 = register("glowing");
	public static final class_6880<class_1291> field_5906 = register("slow_falling");
	public static final class_6880<class_1291> field_38092 = register("darkness");

	private class_1294() {
	}

	private static class_6880<class_1291> register(String id) {
		// Every effect gets the same category and colour 0 in this stub, while each of the game's
		// effects has its own.
		return class_2378.method_47985(class_7923.field_41174, class_2960.minecraft(id), new class_1291(class_4081.field_18271, 0));
	}
}
