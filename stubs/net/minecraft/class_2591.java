// Stand-in for Minecraft 1.21's class_2591 (BlockEntityType); not the real class.
package net.minecraft;

import java.util.Set;

public final class class_2591<T extends class_2586> {
	private final class_5559<? extends T> factory;
	private final Set<class_2248> blocks;

	public class_2591(class_5559<? extends T> factory, Set<class_2248> blocks, Object type) {
		this.factory = factory;
		this.blocks = blocks;
	}

	@FunctionalInterface
	public interface class_5559<T extends class_2586> {
		T create(class_2338 pos, class_2680 state);
	}
}
