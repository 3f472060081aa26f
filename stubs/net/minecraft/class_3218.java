// Stand-in for Minecraft 1.21's class_3218 (ServerWorld): a server-side world that fires Fabric's end-of-tick event; not the real class.
package net.minecraft;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;

public class class_3218 extends class_1937 {
	public static final class_2338 field_25144 = new class_2338(100, 49, 0);
	private final class_2338 spawnPos = new class_2338(0, 64, 0);

	public class_3218(class_5321<class_1937> key) {
		super(false, key);
	}

	public int method_14199(class_2394 particle, double x, double y, double z, int count, double deltaX, double deltaY, double deltaZ, double speed) {
		log("particles " + count + " " + particle.name() + " at " + class_2338.method_49637(x, y, z));
		// Returns count; the game returns players reached.
		return count;
	}

	public Iterable<class_1297> method_27909() {
		return entities;
	}

	public class_2338 method_43126() {
		return spawnPos;
	}

	@Override
	public void tick() {
		super.tick();
		ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(this);
	}
}
