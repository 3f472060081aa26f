// Stand-in for Minecraft 1.21's class_1937 (World): blocks in a map (air elsewhere), block entities, entities, time,
// a seeded random and redstone power a run sets. Sounds, particles, explosions and game events are printed and kept
// in `events`. Not the real class.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Keeps blocks in plain maps with no chunks, so every position inside a fixed build height of -64
 * to 319 counts as loaded in every dimension; sounds, particles, statuses and block syncs are only
 * logged.
 */
public class class_1937 implements class_1922 {
	public static final class_5321<class_2378<class_1937>> DIMENSION = class_5321.method_29180(class_2960.minecraft("dimension"));
	public static final class_5321<class_1937> field_25179 = class_5321.method_29179(DIMENSION, class_2960.minecraft("overworld"));
	public static final class_5321<class_1937> field_25180 = class_5321.method_29179(DIMENSION, class_2960.minecraft("the_nether"));
	public static final class_5321<class_1937> field_25181 = class_5321.method_29179(DIMENSION, class_2960.minecraft("the_end"));

	public final boolean field_9236;
	public final class_5819 field_9229 = new class_5819(42L);
	public final List<String> events = new ArrayList<>();
	public boolean mobGriefing = true;
	private final class_5321<class_1937> key;
	private final Map<class_2338, class_2680> blocks = new HashMap<>();
	private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
	private final Set<class_2338> powered = new HashSet<>();
	protected final List<class_1297> entities = new ArrayList<>();
	private long time;

	public class_1937(boolean client, class_5321<class_1937> key) {
		this.field_9236 = client;
		this.key = key;
	}

	public class_5321<class_1937> method_27983() {
		return key;
	}

	public boolean method_8608() {
		return field_9236;
	}

	public long method_8510() {
		return time;
	}

	protected void log(String line) {
		events.add(line);
		System.out.println("[world " + key.method_29177().path() + "] " + line);
	}

	@Override
	public class_2680 method_8320(class_2338 pos) {
		return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
	}

	public class_3610 method_8316(class_2338 pos) {
		return method_8320(pos).getFluidState();
	}

	@Override
	public class_2586 method_8321(class_2338 pos) {
		return blockEntities.get(pos);
	}

	/** As the game does: the old block's replaced hook, then the new block's added hook, then its block entity. */
	public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
		if (method_31606(pos)) {
			return false;
		}
		class_2680 old = method_8320(pos);
		if (old.equals(state)) {
			return false;
		}
		if (state.method_26215()) {
			blocks.remove(pos);
		} else {
			blocks.put(pos, state);
		}
		if (!field_9236) {
			old.onStateReplaced(this, pos, state);
		}
		if (method_8320(pos) != state) {
			return true;
		}
		class_2586 blockEntity = blockEntities.get(pos);
		if (blockEntity != null) {
			blockEntity.setCachedState(state);
		}
		if (!field_9236) {
			state.onBlockAdded(this, pos, old);
		}
		if (blockEntities.get(pos) == null && method_8320(pos) == state && state.method_26204() instanceof class_2237 provider) {
			class_2586 created = provider.method_10123(pos, state);
			created.field_11863 = this;
			blockEntities.put(pos, created);
		}
		if ((flags & 1) != 0) {
			for (class_2350 direction : class_2350.values()) {
				class_2338 neighbor = pos.method_10093(direction);
				method_8320(neighbor).neighborUpdate(this, neighbor, state.method_26204(), pos);
			}
		}
		return true;
	}

	public boolean method_8650(class_2338 pos, boolean move) {
		// Always writes air and ignores move, where the game writes the state of the fluid at the
		// position, so a fluid would remain.
		return method_8652(pos, class_2246.field_10124.method_9564(), 3);
	}

	public void removeBlockEntity(class_2338 pos) {
		blockEntities.remove(pos);
	}

	public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
		class_2586 blockEntity = blockEntities.get(pos);
		log("sync " + pos + (blockEntity == null ? "" : " " + blockEntity.method_38235()));
	}

	public boolean method_8477(class_2338 pos) {
		return !method_31606(pos);
	}

	public boolean method_31606(class_2338 pos) {
		return pos.method_10264() < -64 || pos.method_10264() >= 320;
	}

	public int method_8615() {
		// Fixed at 63 in every dimension, where the game takes sea level from the dimension's
		// generator.
		return 63;
	}

	/** The Y above the highest non-air block of the column, scanning down from the build limit. */
	public int method_8624(class_2902.class_2903 type, int x, int z) {
		// The heightmap type is ignored, so every type counts the highest non-air block, as the
		// game's world-surface type does.
		for (int y = 319; y >= -64; y--) {
			if (!method_8320(new class_2338(x, y, z)).method_26215()) {
				return y + 1;
			}
		}
		return -64;
	}

	public void setPowered(class_2338 pos, boolean power) {
		if (power) {
			powered.add(pos);
		} else {
			powered.remove(pos);
		}
	}

	public boolean method_49803(class_2338 pos) {
		return powered.contains(pos);
	}

	public void method_8396(class_1657 player, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
		log("sound " + sound.id() + " at " + pos + " pitch " + pitch);
	}

	public void method_43128(class_1657 player, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
		method_8396(player, class_2338.method_49637(x, y, z), sound, category, volume, pitch);
	}

	public void method_8406(class_2394 particle, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
		log("particle " + particle.name() + " at " + class_2338.method_49637(x, y, z));
	}

	public void method_8421(class_1297 entity, byte status) {
		log("entity status " + status + " for " + entity);
	}

	public void method_33596(class_1297 entity, class_5712 event, class_2338 pos) {
		log("game event " + event.name() + " at " + pos);
	}

	/** Records the explosion, then clears the blocks within its power, letting each react as the game does. */
	public class_1927 method_8537(class_1297 entity, double x, double y, double z, float power, boolean createFire, class_7867 sourceType) {
		class_1927 explosion = new class_1927(this, entity, x, y, z, power);
		log("explosion power " + power + " at " + class_2338.method_49637(x, y, z));
		if (field_9236) {
			return explosion;
		}
		class_2338 center = class_2338.method_49637(x, y, z);
		int radius = (int) Math.ceil(power);
		// Every non-air block in the sphere is cleared whatever its blast resistance, and fire and
		// source type are ignored, unlike the game's ray-cast explosion.
		for (class_2338 pos : class_2338.method_10097(center.method_10069(-radius, -radius, -radius), center.method_10069(radius, radius, radius))) {
			class_2680 state = method_8320(pos);
			if (!state.method_26215() && pos.squaredDistanceTo(center) <= power * power) {
				method_8652(pos, class_2246.field_10124.method_9564(), 3);
				state.method_26204().method_9586(this, pos, explosion);
			}
		}
		return explosion;
	}

	public boolean method_8649(class_1297 entity) {
		entities.add(entity);
		return true;
	}

	public List<class_1297> getEntities() {
		return entities;
	}

	public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
		List<T> found = new ArrayList<>();
		for (class_1297 entity : entities) {
			if (type.isInstance(entity) && !entity.method_31481() && entity.method_5829().intersects(box) && predicate.test(type.cast(entity))) {
				found.add(type.cast(entity));
			}
		}
		return found;
	}

	public <T extends class_1297> List<T> method_18467(Class<T> type, class_238 box) {
		return method_8390(type, box, entity -> true);
	}

	/** One game tick: time advances, every entity ticks, removed entities leave. */
	public void tick() {
		time++;
		for (class_1297 entity : new ArrayList<>(entities)) {
			if (!entity.method_31481()) {
				entity.method_5773();
			}
		}
		entities.removeIf(class_1297::method_31481);
	}

	public enum class_7867 {
		field_40888,
		field_40891
	}
}
