// Stand-in for Minecraft 1.21's class_2338 (BlockPos); not the real class.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

/**
 * Immutable integer position.
 */
public record class_2338(int x, int y, int z) {
	public static class_2338 method_49637(double x, double y, double z) {
		return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public int method_10263() {
		return x;
	}

	public int method_10264() {
		return y;
	}

	public int method_10260() {
		return z;
	}

	public class_2338 method_10069(int dx, int dy, int dz) {
		return new class_2338(x + dx, y + dy, z + dz);
	}

	public class_2338 method_10093(class_2350 direction) {
		return method_10069(direction.dx, direction.dy, direction.dz);
	}

	public class_2338 method_10095() {
		return method_10093(class_2350.field_11043);
	}

	public class_2338 method_10072() {
		return method_10093(class_2350.field_11035);
	}

	public class_2338 method_10078() {
		return method_10093(class_2350.field_11034);
	}

	public class_2338 method_10067() {
		return method_10093(class_2350.field_11039);
	}

	public class_2338 method_10084() {
		return method_10093(class_2350.field_11036);
	}

	public class_2338 method_10074() {
		return method_10093(class_2350.field_11033);
	}

	public double squaredDistanceTo(class_2338 other) {
		double dx = x - other.x, dy = y - other.y, dz = z - other.z;
		return dx * dx + dy * dy + dz * dz;
	}

	/** Every position in the box between the two corners, x fastest, then z, then y. */
	public static Iterable<class_2338> method_10097(class_2338 from, class_2338 to) {
		// Builds new positions with x fastest, then z, then y; the game reuses one mutable
		// position and steps x, then y, then z.
		List<class_2338> positions = new ArrayList<>();
		for (int y = Math.min(from.y, to.y); y <= Math.max(from.y, to.y); y++) {
			for (int z = Math.min(from.z, to.z); z <= Math.max(from.z, to.z); z++) {
				for (int x = Math.min(from.x, to.x); x <= Math.max(from.x, to.x); x++) {
					positions.add(new class_2338(x, y, z));
				}
			}
		}
		return positions;
	}

	/** The matching position nearest to the centre within the given horizontal and vertical ranges. */
	public static Optional<class_2338> method_25997(class_2338 center, int horizontalRange, int verticalRange, Predicate<class_2338> condition) {
		// Picks the nearest match by straight-line squared distance, while the game returns the
		// first match found outward by Manhattan distance.
		class_2338 nearest = null;
		for (int dy = -verticalRange; dy <= verticalRange; dy++) {
			for (int dz = -horizontalRange; dz <= horizontalRange; dz++) {
				for (int dx = -horizontalRange; dx <= horizontalRange; dx++) {
					class_2338 pos = center.method_10069(dx, dy, dz);
					if ((nearest == null || center.squaredDistanceTo(pos) < center.squaredDistanceTo(nearest)) && condition.test(pos)) {
						nearest = pos;
					}
				}
			}
		}
		return Optional.ofNullable(nearest);
	}
}
