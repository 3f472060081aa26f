// Stand-in for Minecraft 1.21's class_2498 (BlockSoundGroup), the groups this mod names; not the real class.
package net.minecraft;

public record class_2498(String name) {
	public static final class_2498 field_44608 = new class_2498("intentionally_empty");
	public static final class_2498 field_27197 = new class_2498("calcite");
	public static final class_2498 field_11533 = new class_2498("metal");
	public static final class_2498 field_11544 = new class_2498("stone");
}
