// Stand-in for Minecraft 1.21's class_8111 (DamageTypes): keys of the damage types used here; not the real class.
package net.minecraft;

public final class class_8111 {
	private static final class_5321<class_2378<Object>> DAMAGE_TYPE = class_5321.method_29180(class_2960.minecraft("damage_type"));
	public static final class_5321<Object> field_42347 = of("out_of_world");
	public static final class_5321<Object> PLAYER_ATTACK = of("player_attack");
	public static final class_5321<Object> GENERIC = of("generic");
	public static final class_5321<Object> GENERIC_KILL = of("generic_kill");

	private class_8111() {
	}

	private static class_5321<Object> of(String name) {
		return class_5321.method_29179(DAMAGE_TYPE, class_2960.minecraft(name));
	}
}
