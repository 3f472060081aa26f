// Stand-in for Minecraft 1.21's class_897 (EntityRenderer): nothing is drawn; not the real class.
package net.minecraft;

public abstract class class_897<T extends class_1297> {
	protected final class_5617.class_5618 context;

	protected class_897(class_5617.class_5618 context) {
		this.context = context;
	}
}
