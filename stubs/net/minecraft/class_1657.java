// Stand-in for Minecraft 1.21's class_1657 (PlayerEntity): inventory, creative flag, messages kept, and the ways a
// player uses a block, an entity or its held item, breaks a block and attacks, as the game runs them; not the real class.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.event.player.UseEntityCallback;

public class class_1657 extends class_1309 {
	private final class_1661 inventory = new class_1661();
	public final List<class_2561> messages = new ArrayList<>();
	public final Map<String, Integer> stats = new HashMap<>();
	public boolean creative;

	public class_1657(class_1937 world) {
		super(class_1299.PLAYER, world);
	}

	public class_1661 method_31548() {
		return inventory;
	}

	public boolean method_7337() {
		return creative;
	}

	public boolean method_56992() {
		return creative;
	}

	public void method_7353(class_2561 message, boolean overlay) {
		messages.add(message);
	}

	public boolean method_7270(class_1799 stack) {
		return inventory.method_7394(stack);
	}

	/**
	 * retainOwnership is ignored here, whereas the game uses it to make this player the drop's
	 * thrower.
	 */
	public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
		return method_5775(stack);
	}

	public void method_7259(String stat) {
		stats.merge(stat, 1, Integer::sum);
	}

	public class_1269 useOnBlock(class_1268 hand, class_2338 pos) {
		class_1799 stack = method_5998(hand);
		class_2680 state = method_37908().method_8320(pos);
		class_3965 hit = new class_3965(pos);
		class_9062 result = state.useItemOn(stack, method_37908(), this, hand, hit);
		if (result == class_9062.field_47728 || result == class_9062.field_47729) {
			return class_1269.method_29236(result == class_9062.field_47728);
		}
		if (result == class_9062.field_47731 && hand == class_1268.field_5808) {
			return state.useWithoutItem(method_37908(), this, hit);
		}
		return class_1269.field_5811;
	}

	public class_1269 useOnEntity(class_1268 hand, class_1297 entity) {
		// Only Fabric's UseEntityCallback runs here, and its result is returned as it is; when it
		// passes, the game goes on to the entity's own interaction, which this stub skips.
		return UseEntityCallback.EVENT.invoker().interact(this, method_37908(), hand, entity, new class_3966(entity));
	}

	public class_1271<class_1799> useItem(class_1268 hand) {
		class_1271<class_1799> result = method_5998(hand).method_7913(method_37908(), this, hand);
		method_6122(hand, result.value());
		return result;
	}

	public void breakBlock(class_2338 pos) {
		class_2680 state = method_37908().method_8320(pos);
		state.method_26204().method_9576(method_37908(), pos, state, this);
		method_37908().method_8650(pos, false);
	}

	public boolean attack(class_1297 target, float amount) {
		return target instanceof class_1309 living && living.method_5643(new class_1282(class_8111.PLAYER_ATTACK, this), amount);
	}
}
