// Stand-in for Minecraft 1.21's class_3468 (Stats): a stat is its name here; not the real class.
package net.minecraft;

public record class_3468(String name) {
	public static final class_3468 field_15372 = new class_3468("used");

	public String method_14956(class_1792 item) {
		return name + ":" + class_7923.field_41178.method_10221(item);
	}
}
