// Stand-in for Minecraft 1.21's class_2902 (Heightmap) and its Type; not the real classes.
package net.minecraft;

public final class class_2902 {
	private class_2902() {
	}

	public enum class_2903 {
		field_13203
	}
}
