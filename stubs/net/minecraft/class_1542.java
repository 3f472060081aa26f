// Stand-in for Minecraft 1.21's class_1542 (ItemEntity): a dropped stack; not the real class.
package net.minecraft;

public class class_1542 extends class_1297 {
	private class_1799 stack;

	public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
		super(class_1299.ITEM, world);
		method_5814(x, y, z);
		this.stack = stack;
	}

	public class_1799 method_6983() {
		return stack;
	}

	public void method_6979(class_1799 stack) {
		this.stack = stack;
	}

	@Override
	protected void method_5652(class_2487 nbt) {
		// Item and Count are flat keys here, whereas the game saves the whole stack in one
		// compound.
		nbt.putString("Item", String.valueOf(class_7923.field_41178.method_10221(stack.method_7909())));
		nbt.method_10569("Count", stack.method_7947());
	}

	@Override
	protected void method_5749(class_2487 nbt) {
		String[] id = nbt.getString("Item").split(":", 2);
		stack = new class_1799(class_7923.field_41178.method_10223(new class_2960(id[0], id[1])), nbt.method_10550("Count"));
	}
}
