// Stand-in for Minecraft 1.21's class_3619 (PistonBehavior); not the real class.
package net.minecraft;

public enum class_3619 {
	field_15974,
	field_15971
}
