// Stand-in for Minecraft 1.21's class_5712 (GameEvent), the events named here; not the real class.
package net.minecraft;

public record class_5712(String name) {
	public static final class_5712 field_28734 = new class_5712("drink");
	public static final class_5712 field_28146 = new class_5712("entity_action");
	public static final class_5712 field_28727 = new class_5712("prime_fuse");
	public static final class_5712 field_28165 = new class_5712("block_destroy");
}
