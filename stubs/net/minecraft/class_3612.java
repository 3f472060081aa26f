// Stand-in for Minecraft 1.21's class_3612 (Fluids): the empty fluid and still water; not the real class.
package net.minecraft;

public final class class_3612 {
	public static final class_3611 field_15906 = class_2378.method_10230(class_7923.field_41173, class_2960.minecraft("empty"), new class_3611());
	public static final class_3621 field_15910 = class_2378.method_10230(class_7923.field_41173, class_2960.minecraft("water"), new class_3621() {
		@Override
		public class_3611 method_15750() {
			// No flowing water; the game returns a separate fluid.
			return this;
		}

		@Override
		public class_3611 method_15751() {
			return this;
		}

		@Override
		public boolean method_15793(class_3610 state) {
			return true;
		}

		@Override
		public int method_15779(class_3610 state) {
			return 8;
		}

		@Override
		protected class_2680 method_15790(class_3610 state) {
			return class_2246.field_10382.method_9564();
		}
	});

	private class_3612() {
	}
}
