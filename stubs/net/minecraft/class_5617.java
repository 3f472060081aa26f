// Stand-in for Minecraft 1.21's class_5617 (EntityRendererFactory) and its Context; not the real types.
package net.minecraft;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
	class_897<T> create(class_5618 context);

	final class class_5618 {
	}
}
