// Stand-in for Minecraft 1.21's class_174 (Criteria), the criterion named here; not the real class.
package net.minecraft;

public record class_174(String name) {
	public static final class_174 field_1198 = new class_174("consume_item");

	public void method_8821(class_3222 player, class_1799 stack) {
		// Only records the trigger; no advancement is checked.
		player.method_14236().triggered.add(name + " " + stack.method_7909());
	}
}
