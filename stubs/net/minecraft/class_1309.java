// Stand-in for Minecraft 1.21's class_1309 (LivingEntity): health, effects, hands, item use and the damage path
// that fires Fabric's ALLOW_DEATH and then AFTER_DEATH; not the real class.
package net.minecraft;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public abstract class class_1309 extends class_1297 {
	private float health = 20.0F;
	private final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();
	private final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);
	private class_1268 activeHand;
	private int itemUseTimeLeft;

	protected class_1309(class_1299<?> type, class_1937 world) {
		super(type, world);
	}

	public static class_1268 method_56079(class_1268 hand) {
		return hand;
	}

	public float method_6032() {
		return health;
	}

	public void method_6033(float health) {
		this.health = health;
	}

	@Override
	public boolean method_5805() {
		return super.method_5805() && health > 0;
	}

	/**
	 * Replaces any effect of the same type, whereas the game merges the two, keeping the stronger
	 * or longer.
	 */
	public boolean method_6092(class_1293 effect) {
		effects.put(effect.method_5579(), effect);
		return true;
	}

	public class_1293 method_6112(class_6880<class_1291> effect) {
		return effects.get(effect);
	}

	public boolean method_6012() {
		boolean any = !effects.isEmpty();
		effects.clear();
		return any;
	}

	public class_1799 method_5998(class_1268 hand) {
		return hands.getOrDefault(hand, class_1799.field_8037);
	}

	public void method_6122(class_1268 hand, class_1799 stack) {
		hands.put(hand, stack);
	}

	public class_1799 method_6047() {
		return method_5998(class_1268.field_5808);
	}

	public class_1799 method_6079() {
		return method_5998(class_1268.field_5810);
	}

	public void method_6019(class_1268 hand) {
		activeHand = hand;
		itemUseTimeLeft = method_5998(hand).method_7935(this);
	}

	/** As the game does: lethal damage asks ALLOW_DEATH, and only a death that goes ahead runs AFTER_DEATH. */
	public boolean method_5643(class_1282 source, float amount) {
		if (method_37908().field_9236 || !method_5805()) {
			return false;
		}
		// No armour, resistance or invulnerability ticks reduce the amount here, unlike the game.
		health = Math.max(0.0F, health - amount);
		if (health <= 0.0F) {
			if (!ServerLivingEntityEvents.ALLOW_DEATH.invoker().allowDeath(this, source, amount)) {
				return true;
			}
			method_31472();
			ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source);
		}
		return true;
	}

	/** The game's living tick: held item use counts down and finishes. */
	@Override
	public void method_5773() {
		super.method_5773();
		if (activeHand != null && --itemUseTimeLeft <= 0) {
			class_1268 hand = activeHand;
			activeHand = null;
			method_6122(hand, method_5998(hand).method_7910(method_37908(), this));
		}
	}

	@Override
	protected void method_5652(class_2487 nbt) {
		nbt.method_10548("Health", health);
	}

	@Override
	protected void method_5749(class_2487 nbt) {
		health = nbt.method_10583("Health");
	}
}
