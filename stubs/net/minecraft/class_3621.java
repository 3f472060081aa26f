// Stand-in for Minecraft 1.21's class_3621 (WaterFluid): water's ambient sound and particle; not the real class.
package net.minecraft;

public abstract class class_3621 extends class_3609 {
	private static final class_3414 AMBIENT = class_3414.method_47908(class_2960.minecraft("block.water.ambient"));
	private static final class_2394 UNDERWATER = new class_2394("underwater");

	@Override
	protected void method_15776(class_1937 world, class_2338 pos, class_3610 state, class_5819 random) {
		if (!state.method_15771() && !state.method_11654(field_15902)) {
			if (random.method_43048(64) == 0) {
				// Volume and pitch are fixed here, whereas the game picks both at random each
				// time.
				world.method_43128(null, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, AMBIENT, class_3419.field_15245, 0.25F, 1.0F);
			}
		} else if (random.method_43048(10) == 0) {
			world.method_8406(UNDERWATER, pos.method_10263() + random.method_43058(), pos.method_10264() + random.method_43058(), pos.method_10260() + random.method_43058(), 0, 0, 0);
		}
	}
}
