// Stand-in for Minecraft 1.21's class_3965 (BlockHitResult); not the real class.
package net.minecraft;

public record class_3965(class_243 pos, class_2350 side, class_2338 blockPos, boolean insideBlock) {
	public class_3965(class_2338 blockPos) {
		this(new class_243(blockPos.method_10263() + 0.5, blockPos.method_10264() + 1, blockPos.method_10260() + 0.5), class_2350.field_11036, blockPos, false);
	}

	public class_2338 method_17777() {
		return blockPos;
	}
}
