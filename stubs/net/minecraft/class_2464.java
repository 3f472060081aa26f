// Stand-in for Minecraft 1.21's class_2464 (BlockRenderType); not the real class.
package net.minecraft;

public enum class_2464 {
	field_11458
}
