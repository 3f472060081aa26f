// Stand-in for Minecraft 1.21's class_1293 (StatusEffectInstance); not the real class.
package net.minecraft;

public record class_1293(class_6880<class_1291> method_5579, int method_5584, int method_5578, boolean ambient, boolean showParticles, boolean showIcon) {
	public class_1293(class_6880<class_1291> effect, int duration, int amplifier) {
		this(effect, duration, amplifier, false, true, true);
	}
}
