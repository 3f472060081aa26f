// Stand-in for Minecraft 1.21's class_3620 (MapColor), the colours this mod names; not the real class.
package net.minecraft;

public record class_3620(int color) {
	public static final class_3620 field_16030 = new class_3620(0x7F3FB2);
	public static final class_3620 field_16014 = new class_3620(0x993333);
	public static final class_3620 field_16009 = new class_3620(0x191919);
	public static final class_3620 field_15998 = new class_3620(0x4C4C4C);
	public static final class_3620 field_16022 = new class_3620(0x707070);
}
