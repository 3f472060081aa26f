// Stand-in for Minecraft 1.21's class_1299 (EntityType) and its Builder; not the real classes.
package net.minecraft;

public final class class_1299<T extends class_1297> {
	public static final class_1299<class_1451> CAT = new class_1299<>(class_1451::new, 0.6F, 0.7F, "cat");
	public static final class_1299<class_1646> VILLAGER = new class_1299<>(class_1646::new, 0.6F, 1.95F, "villager");
	public static final class_1299<class_1538> LIGHTNING_BOLT = new class_1299<>(class_1538::new, 0.0F, 0.0F, "lightning_bolt");
	public static final class_1299<class_1676> PROJECTILE = new class_1299<>(class_1676::new, 0.25F, 0.25F, "small_fireball");
	public static final class_1299<class_1657> PLAYER = new class_1299<>(null, 0.6F, 1.8F, "player");
	public static final class_1299<class_1542> ITEM = new class_1299<>(null, 0.25F, 0.25F, "item");

	private final class_4049<T> factory;
	final float width;
	final float height;
	private final String name;

	private class_1299(class_4049<T> factory, float width, float height, String name) {
		this.factory = factory;
		this.width = width;
		this.height = height;
		this.name = name;
	}

	public T method_5883(class_1937 world) {
		// PLAYER and ITEM have a null factory in this stub, so this call throws for them, while
		// the game builds an item entity and gives null for the player type.
		return factory.create(this, world);
	}

	@Override
	public String toString() {
		return "EntityType{" + name + "}";
	}

	@FunctionalInterface
	public interface class_4049<T extends class_1297> {
		T create(class_1299<T> type, class_1937 world);
	}

	public static final class class_1300<T extends class_1297> {
		private final class_4049<T> factory;
		private float width = 0.6F;
		private float height = 1.8F;
		boolean fireImmune;
		int trackingRange = 5;
		int trackingTickInterval = 3;

		private class_1300(class_4049<T> factory) {
			this.factory = factory;
		}

		public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 spawnGroup) {
			return new class_1300<>(factory);
		}

		public class_1300<T> method_19947() {
			fireImmune = true;
			return this;
		}

		public class_1300<T> method_17687(float width, float height) {
			this.width = width;
			this.height = height;
			return this;
		}

		public class_1300<T> method_27299(int range) {
			trackingRange = range;
			return this;
		}

		public class_1300<T> method_27300(int interval) {
			trackingTickInterval = interval;
			return this;
		}

		public class_1299<T> method_5905(String id) {
			// Only the factory, size and id reach the built type, and the spawn group is dropped
			// earlier; fire immunity and tracking values stay in the builder, unlike the game's.
			return new class_1299<>(factory, width, height, id);
		}
	}
}
