// Stand-in for Minecraft 1.21's class_1291 (StatusEffect); not the real class.
package net.minecraft;

public class class_1291 {
	private final class_4081 category;
	private final int color;

	public class_1291(class_4081 category, int color) {
		this.category = category;
		this.color = color;
	}
}
