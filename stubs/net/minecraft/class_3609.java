// Stand-in for Minecraft 1.21's class_3609 (FlowableFluid): level and falling, and the block level they give; not the real class.
package net.minecraft;

public abstract class class_3609 extends class_3611 {
	public static final class_2746 field_15902 = class_2746.method_11825("falling");
	public static final class_2758 field_15900 = class_2758.method_11867("level", 1, 8);

	@Override
	protected void method_15775(class_2689.class_2690<class_3611, class_3610> builder) {
		builder.method_11667(field_15902);
	}

	public abstract class_3611 method_15750();

	public abstract class_3611 method_15751();

	protected static int method_15741(class_3610 state) {
		return state.method_15771() ? 0 : 8 - Math.min(state.method_15761(), 8) + (state.method_11654(field_15902) ? 8 : 0);
	}

	public class_3610 getFlowing(int level, boolean falling) {
		return method_15750().method_15785().method_11657(field_15900, level).method_11657(field_15902, falling);
	}
}
