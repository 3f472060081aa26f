// Stand-in for Minecraft 1.21's class_2680 (BlockState), with public ways into the block hooks as the game calls them; not the real class.
package net.minecraft;

import java.util.Map;

public final class class_2680 extends class_2688<class_2248, class_2680> {
	public class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
		super(block, values, class_2680::new);
	}

	public class_2248 method_26204() {
		return owner;
	}

	public boolean method_27852(class_2248 block) {
		return owner == block;
	}

	public boolean method_26215() {
		return owner == class_2246.field_10124;
	}

	/**
	 * This is judged from the collidable and liquid settings here, whereas the game tests the
	 * block's collision shape against that face.
	 */
	public boolean method_26206(class_1922 world, class_2338 pos, class_2350 direction) {
		return !method_26215() && owner.settings.collidable && !owner.settings.liquid;
	}

	public int getLuminance() {
		return owner.settings.luminance.applyAsInt(this);
	}

	public class_3610 getFluidState() {
		return owner.getFluidState(this);
	}

	public class_9062 useItemOn(class_1799 stack, class_1937 world, class_1657 player, class_1268 hand, class_3965 hit) {
		return owner.method_55765(stack, this, world, hit.method_17777(), player, hand, hit);
	}

	public class_1269 useWithoutItem(class_1937 world, class_1657 player, class_3965 hit) {
		return owner.method_55766(this, world, hit.method_17777(), player, hit);
	}

	/**
	 * The last flag is always false here, whereas the game passes on the caller's value.
	 */
	public void neighborUpdate(class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos) {
		owner.method_9612(this, world, pos, sourceBlock, sourcePos, false);
	}

	public void projectileHit(class_1937 world, class_3965 hit, class_1676 projectile) {
		owner.method_19286(world, this, hit, projectile);
	}

	public boolean hasComparatorOutput() {
		return owner.method_9498(this);
	}

	public int comparatorOutput(class_1937 world, class_2338 pos) {
		return owner.method_9572(this, world, pos);
	}

	void onStateReplaced(class_1937 world, class_2338 pos, class_2680 newState) {
		owner.method_9536(this, world, pos, newState, false);
	}

	void onBlockAdded(class_1937 world, class_2338 pos, class_2680 oldState) {
		owner.method_9615(this, world, pos, oldState, false);
	}
}
