// Stand-in for Minecraft 1.21's class_124 (Formatting), the colours this mod uses; not the real class.
package net.minecraft;

public enum class_124 {
	field_1064,
	field_1076
}
