// Stand-in for Minecraft 1.21's class_1538 (LightningEntity): lives a few ticks and, on its first, powers a
// lightning rod it strikes, as the game does; not the real class.
package net.minecraft;

public class class_1538 extends class_1297 {
	private int ambientTick = 2;

	public class_1538(class_1299<? extends class_1538> type, class_1937 world) {
		super(type, world);
	}

	@Override
	public void method_5773() {
		super.method_5773();
		// Unlike the game, sets no fire and strikes no entities.
		if (ambientTick == 2 && !method_37908().field_9236) {
			class_2338 struck = class_2338.method_49637(method_23317(), method_23318() - 1.0E-6, method_23321());
			class_2680 state = method_37908().method_8320(struck);
			if (state.method_26204() instanceof class_5554 rod) {
				rod.method_31648(state, method_37908(), struck);
			}
		}
		if (--ambientTick < 0) {
			method_31472();
		}
	}

	@Override
	protected void method_5652(class_2487 nbt) {
		nbt.method_10569("AmbientTick", ambientTick);
	}

	@Override
	protected void method_5749(class_2487 nbt) {
		ambientTick = nbt.method_10550("AmbientTick");
	}
}
