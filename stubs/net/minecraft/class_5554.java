// Stand-in for Minecraft 1.21's class_5554 (LightningRodBlock); not the real class.
package net.minecraft;

public class class_5554 extends class_2248 {
	public static final class_2746 POWERED = class_2741.field_12484;

	public class_5554(class_4970.class_2251 settings) {
		super(settings);
		method_9590(method_9595().method_11664().method_11657(POWERED, false));
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		builder.method_11667(POWERED);
	}

	/** Called by a lightning bolt that strikes the rod: the rod becomes powered. */
	public void method_31648(class_2680 state, class_1937 world, class_2338 pos) {
		// Stays powered here; Minecraft schedules a tick to unpower it.
		world.method_8652(pos, state.method_11657(POWERED, true), 3);
	}
}
