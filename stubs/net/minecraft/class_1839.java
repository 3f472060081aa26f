// Stand-in for Minecraft 1.21's class_1839 (UseAction); not the real class.
package net.minecraft;

public enum class_1839 {
	field_8952,
	field_8946
}
