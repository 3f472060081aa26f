// Stand-in for Minecraft 1.21's class_3417 (SoundEvents), the sounds this mod plays; not the real class.
package net.minecraft;

public final class class_3417 {
	public static final class_3414 field_15126 = of("item.bucket.fill");
	public static final class_3414 field_14779 = of("item.bottle.fill");
	public static final class_3414 field_14834 = of("item.bucket.empty");
	public static final class_3414 field_14826 = of("item.bottle.empty");
	public static final class_3414 field_14559 = of("block.anvil.use");
	public static final class_3414 field_46934 = of("block.filter.click");
	public static final class_3414 field_14762 = of("block.comparator.click");
	public static final class_3414 field_14931 = of("item.totem.use");
	public static final class_3414 field_46945 = of("entity.teleport");
	public static final class_3414 field_15079 = of("entity.tnt.primed");
	public static final class_3414 field_14938 = of("entity.cat.hiss");
	public static final class_3414 field_14741 = of("entity.cat.purr");

	private class_3417() {
	}

	/**
	 * Sounds made here are not registered, whereas the game adds each one to the sound event
	 * registry.
	 */
	private static class_3414 of(String name) {
		return class_3414.method_47908(class_2960.minecraft(name));
	}
}
