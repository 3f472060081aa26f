// Stand-in for Minecraft 1.21's class_1408 (EntityNavigation): the entity it walks to and at what speed; not the real class.
package net.minecraft;

public class class_1408 {
	private class_1297 target;
	private double speed;

	/**
	 * Always succeeds; the game fails when no path is found.
	 */
	public boolean method_6335(class_1297 target, double speed) {
		this.target = target;
		this.speed = speed;
		return true;
	}

	public void method_6340() {
		target = null;
		speed = 0;
	}

	public class_1297 target() {
		return target;
	}
}
