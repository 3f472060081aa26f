// Stand-in for Minecraft 1.21's class_1268 (Hand); not the real class.
package net.minecraft;

public enum class_1268 {
	field_5808,
	field_5810
}
