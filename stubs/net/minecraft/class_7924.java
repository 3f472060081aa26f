// Stand-in for Minecraft 1.21's class_7924 (RegistryKeys), the keys this mod names; not the real class.
package net.minecraft;

public final class class_7924 {
	public static final class_5321<class_2378<class_7375>> field_41259 = class_5321.method_29180(class_2960.minecraft("cat_variant"));
	public static final class_5321<class_2378<class_1761>> field_44688 = class_5321.method_29180(class_2960.minecraft("item_group"));

	private class_7924() {
	}
}
