// Stand-in for Minecraft 1.21's class_2741 (Properties), the ones named here; not the real class.
package net.minecraft;

public final class class_2741 {
	public static final class_2746 field_12539 = class_2746.method_11825("unstable");
	public static final class_2746 field_12484 = class_2746.method_11825("powered");

	private class_2741() {
	}
}
