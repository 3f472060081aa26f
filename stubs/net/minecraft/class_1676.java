// Stand-in for Minecraft 1.21's class_1676 (ProjectileEntity); not the real class.
package net.minecraft;

public class class_1676 extends class_1297 {
	private class_1297 owner;

	public class_1676(class_1299<? extends class_1676> type, class_1937 world) {
		super(type, world);
	}

	public class_1297 method_24921() {
		return owner;
	}

	public void method_7432(class_1297 owner) {
		this.owner = owner;
	}

	/** As the game does: a player owner may change blocks; any other owner only while mob griefing is on. */
	@Override
	public boolean method_36971(class_1937 world, class_2338 pos) {
		return owner instanceof class_1657 player ? player.method_36971(world, pos) : owner == null || world.mobGriefing;
	}

	/**
	 * The owner is neither written nor read here; the game saves it.
	 */
	@Override
	protected void method_5652(class_2487 nbt) {
	}

	@Override
	protected void method_5749(class_2487 nbt) {
	}
}
