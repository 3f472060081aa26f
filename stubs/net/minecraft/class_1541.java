// Stand-in for Minecraft 1.21's class_1541 (TntEntity): a fuse that counts down and a power-4 explosion at its end; not the real class.
package net.minecraft;

public class class_1541 extends class_1297 {
	private int fuse = 80;
	private class_2680 blockState = class_2246.field_10375.method_9564();

	public class_1541(class_1299<? extends class_1541> type, class_1937 world) {
		super(type, world);
	}

	public int method_6969() {
		return fuse;
	}

	public void method_6967(int fuse) {
		this.fuse = fuse;
	}

	public class_2680 blockState() {
		return blockState;
	}

	public void method_54455(class_2680 state) {
		blockState = state;
	}

	public class_1309 method_6970() {
		// This is always null here, while the game returns the entity that lit the TNT, if there
		// is one.
		return null;
	}

	public class_1297 method_24921() {
		return method_6970();
	}

	@Override
	public void method_5773() {
		super.method_5773();
		fuse--;
		if (fuse <= 0) {
			method_31472();
			if (!method_37908().field_9236) {
				method_37908().method_8537(this, method_23317(), method_23323(0.0625), method_23321(), 4.0F, false, class_1937.class_7867.field_40891);
			}
		}
	}

	@Override
	protected void method_5652(class_2487 nbt) {
		nbt.method_10569("fuse", fuse);
		nbt.putString("block_state", String.valueOf(class_7923.field_41175.method_10221(blockState.method_26204())));
	}

	@Override
	protected void method_5749(class_2487 nbt) {
		// The block state written beside the fuse is not read back here, unlike the game.
		fuse = nbt.method_10550("fuse");
	}
}
