// Stand-in for Minecraft 1.21's class_2246 (Blocks), the blocks this mod and its runs name; not the real class.
package net.minecraft;

/**
 * Registers the named blocks; TNT, end portal and the logs are plain blocks here, without the
 * game's TNT behaviour, portal or log axis.
 */
public final class class_2246 {
	public static final class_2248 field_10124 = register("air", new class_2248(class_4970.class_2251.method_9637().method_9634().method_51371()));
	public static final class_2248 field_10340 = register("stone", solid());
	public static final class_2248 field_10382 = register("water", new class_2404(class_3612.field_15910, class_4970.class_2251.method_9637().method_9634().method_51371().method_51177()));
	/**
	 * A plain solid block here, so fire or power never prime it as the game's TNT block does.
	 */
	public static final class_2248 field_10375 = register("tnt", solid());
	public static final class_2248 field_10540 = register("obsidian", solid());
	public static final class_2248 field_22423 = register("crying_obsidian", solid());
	public static final class_2248 field_22090 = register("soul_soil", solid());
	public static final class_2248 field_10114 = register("soul_sand", solid());
	public static final class_2248 field_22120 = register("crimson_nylium", solid());
	public static final class_2248 field_22113 = register("warped_nylium", solid());
	public static final class_2248 field_22118 = register("crimson_stem", solid());
	public static final class_2248 field_10431 = register("oak_log", solid());
	public static final class_2248 field_10511 = register("birch_log", solid());
	public static final class_2248 field_10037 = register("spruce_log", solid());
	public static final class_2248 field_10306 = register("jungle_log", solid());
	public static final class_2248 field_10533 = register("acacia_log", solid());
	public static final class_2248 field_10010 = register("dark_oak_log", solid());
	public static final class_2248 field_37545 = register("mangrove_log", solid());
	public static final class_2248 field_42729 = register("cherry_log", solid());
	public static final class_2248 field_10027 = register("end_portal", new class_2248(class_4970.class_2251.method_9637().method_9634()));
	public static final class_2248 field_27171 = register("lightning_rod", new class_5554(class_4970.class_2251.method_9637()));

	private class_2246() {
	}

	private static class_2248 solid() {
		return new class_2248(class_4970.class_2251.method_9637());
	}

	private static class_2248 register(String id, class_2248 block) {
		return class_2378.method_10230(class_7923.field_41175, class_2960.minecraft(id), block);
	}
}
