// Stand-in for Minecraft 1.21's class_4081 (StatusEffectCategory); not the real class.
package net.minecraft;

public enum class_4081 {
	field_18271,
	field_18272
}
