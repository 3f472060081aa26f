// Stand-in for Minecraft 1.21's class_238 (Box); not the real class.
package net.minecraft;

/**
 * Boxes that only touch count as intersecting here; the game's test needs overlap.
 */
public record class_238(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
	public class_238(class_2338 pos) {
		this(pos.method_10263(), pos.method_10264(), pos.method_10260(), pos.method_10263() + 1, pos.method_10264() + 1, pos.method_10260() + 1);
	}

	public class_238 method_1014(double value) {
		return new class_238(minX - value, minY - value, minZ - value, maxX + value, maxY + value, maxZ + value);
	}

	public boolean intersects(class_238 other) {
		return minX <= other.maxX && maxX >= other.minX && minY <= other.maxY && maxY >= other.minY
				&& minZ <= other.maxZ && maxZ >= other.minZ;
	}
}
