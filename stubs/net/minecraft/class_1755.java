// Stand-in for Minecraft 1.21's class_1755 (BucketItem); not the real class.
package net.minecraft;

/**
 * Using it neither fills nor empties here, unlike the game's bucket.
 */
public class class_1755 extends class_1792 {
	private final class_3611 fluid;

	public class_1755(class_3611 fluid, class_1792.class_1793 settings) {
		super(settings);
		this.fluid = fluid;
	}
}
