// Stand-in for Fabric API's ServerLivingEntityEvents; not the real class.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1282;
import net.minecraft.class_1309;

public final class ServerLivingEntityEvents {
	/** A death goes ahead only when every listener allows it. */
	public static final Event<AllowDeath> ALLOW_DEATH = new Event<>(listeners -> (entity, source, amount) -> {
		for (AllowDeath listener : listeners) {
			if (!listener.allowDeath(entity, source, amount)) {
				return false;
			}
		}
		return true;
	});

	public static final Event<AfterDeath> AFTER_DEATH = new Event<>(listeners -> (entity, source) -> {
		for (AfterDeath listener : listeners) {
			listener.afterDeath(entity, source);
		}
	});

	private ServerLivingEntityEvents() {
	}

	@FunctionalInterface
	public interface AllowDeath {
		boolean allowDeath(class_1309 entity, class_1282 damageSource, float damageAmount);
	}

	@FunctionalInterface
	public interface AfterDeath {
		void afterDeath(class_1309 entity, class_1282 damageSource);
	}
}
