// Stand-in for Minecraft 1.21's class_1927 (Explosion); not the real class.
package net.minecraft;

public record class_1927(class_1937 world, class_1297 entity, double x, double y, double z, float power) {
	public class_1309 method_8347() {
		if (entity instanceof class_1541 tnt) {
			return tnt.method_6970();
		}
		if (entity instanceof class_1676 projectile && projectile.method_24921() instanceof class_1309 owner) {
			return owner;
		}
		return entity instanceof class_1309 living ? living : null;
	}
}
