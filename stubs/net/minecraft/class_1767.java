// Stand-in for Minecraft 1.21's class_1767 (DyeColor), the colours named here; not the real class.
package net.minecraft;

public enum class_1767 {
	field_7964,
	field_7955
}
