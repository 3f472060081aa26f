// Stand-in for Minecraft 1.21's class_1297 (Entity): position, velocity, fire, removal and NBT; not the real class.
package net.minecraft;

import java.util.Set;

public abstract class class_1297 {
	private final class_1299<?> type;
	private class_1937 world;
	private double x;
	private double y;
	private double z;
	public double field_6014;
	public double field_6036;
	public double field_5969;
	private class_243 velocity = new class_243(0, 0, 0);
	private boolean removed;
	private int fireTicks;
	private float yaw;
	private float pitch;
	public float fallDistance;

	public class_1297(class_1299<?> type, class_1937 world) {
		this.type = type;
		this.world = world;
	}

	public class_1937 method_37908() {
		return world;
	}

	public double method_23317() {
		return x;
	}

	public double method_23318() {
		return y;
	}

	public double method_23321() {
		return z;
	}

	public double method_23323(double heightScale) {
		return y + type.height * heightScale;
	}

	public class_2338 method_24515() {
		return class_2338.method_49637(x, y, z);
	}

	public class_2338 method_23312() {
		return class_2338.method_49637(x, y - 1.0E-5, z);
	}

	public void method_5814(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void method_18800(double x, double y, double z) {
		velocity = new class_243(x, y, z);
	}

	public class_243 method_18798() {
		return velocity;
	}

	public float method_36454() {
		return yaw;
	}

	public float method_36455() {
		return pitch;
	}

	public class_238 method_5829() {
		double half = type.width / 2;
		return new class_238(x - half, y, z - half, x + half, y + type.height, z + half);
	}

	public double method_5858(class_1297 other) {
		double dx = x - other.x, dy = y - other.y, dz = z - other.z;
		return dx * dx + dy * dy + dz * dz;
	}

	public class_5819 method_59922() {
		// Gives the world's random in this stub, whereas each of the game's entities has its own
		// random.
		return world.field_9229;
	}

	public void method_31472() {
		removed = true;
	}

	public boolean method_31481() {
		return removed;
	}

	public boolean method_5805() {
		return !removed;
	}

	public void setFireTicks(int ticks) {
		fireTicks = ticks;
	}

	public boolean method_5809() {
		return fireTicks > 0;
	}

	public void method_5646() {
		fireTicks = 0;
	}

	public void method_38785() {
		fallDistance = 0;
	}

	public boolean method_5799() {
		// Only the fluid in the block at the entity's position counts here, whereas the game
		// tracks water touching the whole bounding box during its tick.
		return world.method_8316(method_24515()).method_39360(class_3612.field_15910);
	}

	public boolean method_36971(class_1937 world, class_2338 pos) {
		return true;
	}

	public void method_32876(class_5712 event) {
		world.method_33596(this, event, method_24515());
	}

	public class_1542 method_5775(class_1799 stack) {
		class_1542 item = new class_1542(world, x, y, z, stack);
		world.method_8649(item);
		return item;
	}

	/**
	 * The flags argument is ignored here, while the game uses it to make chosen coordinates and
	 * angles relative to the current ones.
	 */
	public boolean method_48105(class_3218 world, double x, double y, double z, Set<?> flags, float yaw, float pitch) {
		if (world != this.world) {
			this.world.entities.remove(this);
			world.method_8649(this);
			this.world = world;
		}
		method_5814(x, y, z);
		this.yaw = yaw;
		this.pitch = pitch;
		return true;
	}

	/** The game's entity tick: burning wears off. */
	public void method_5773() {
		// Burning only counts down here, with none of the fire damage that the game deals.
		if (fireTicks > 0) {
			fireTicks--;
		}
	}

	/**
	 * Position is written as separate X, Y and Z doubles here, whereas the game writes a Pos list
	 * along with motion, rotation and more.
	 */
	public class_2487 method_5647(class_2487 nbt) {
		nbt.putDouble("X", x);
		nbt.putDouble("Y", y);
		nbt.putDouble("Z", z);
		nbt.method_10569("Fire", fireTicks);
		method_5652(nbt);
		return nbt;
	}

	public void method_5651(class_2487 nbt) {
		method_5814(nbt.getDouble("X"), nbt.getDouble("Y"), nbt.getDouble("Z"));
		fireTicks = nbt.method_10550("Fire");
		method_5749(nbt);
	}

	public void method_5878(class_1297 original) {
		method_5651(original.method_5647(new class_2487()));
	}

	protected abstract void method_5652(class_2487 nbt);

	protected abstract void method_5749(class_2487 nbt);

	@Override
	public String toString() {
		return getClass().getSimpleName() + "[" + method_24515() + "]";
	}
}
