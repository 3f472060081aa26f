// Stand-in for Minecraft 1.21's class_3610 (FluidState); not the real class.
package net.minecraft;

import java.util.Map;

public final class class_3610 extends class_2688<class_3611, class_3610> {
	public class_3610(class_3611 fluid, Map<class_2769<?>, Comparable<?>> values) {
		super(fluid, values, class_3610::new);
	}

	public class_3611 method_15772() {
		return owner;
	}

	public boolean method_39360(class_3611 fluid) {
		return owner == fluid;
	}

	public boolean method_15771() {
		return owner.method_15793(this);
	}

	public int method_15761() {
		return owner.method_15779(this);
	}

	public class_2680 method_15759() {
		return owner.method_15790(this);
	}
}
