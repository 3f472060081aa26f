// Stand-in for Minecraft 1.21's class_2404 (FluidBlock): its level gives the fluid state; not the real class.
package net.minecraft;

public class class_2404 extends class_2248 {
	public static final class_2758 field_11278 = class_2758.method_11867("level", 0, 15);
	protected final class_3609 fluid;

	public class_2404(class_3609 fluid, class_4970.class_2251 settings) {
		super(settings);
		this.fluid = fluid;
		method_9590(method_9595().method_11664().method_11657(field_11278, 0));
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		builder.method_11667(field_11278);
	}

	@Override
	public class_3610 getFluidState(class_2680 state) {
		int level = state.method_11654(field_11278);
		return level == 0 ? fluid.method_15785() : fluid.getFlowing(8 - Math.min(level, 8), level >= 8);
	}
}
