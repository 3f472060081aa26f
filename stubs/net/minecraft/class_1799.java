// Stand-in for Minecraft 1.21's class_1799 (ItemStack): an item, a count, damage and components; not the real class.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Stack of an item, count, wear and plain component map; an empty stack reports its item as null,
 * where the game reports air.
 */
public final class class_1799 {
	public static final class_1799 field_8037 = new class_1799(null, 0);
	private final class_1792 item;
	private int count;
	private int damage;
	private final Map<class_9331<?>, Object> components = new HashMap<>();

	public class_1799(class_1935 item) {
		this(item, 1);
	}

	public class_1799(class_1935 item, int count) {
		this.item = item == null ? null : item.method_8389();
		this.count = count;
	}

	public boolean method_7960() {
		return this == field_8037 || item == null || count <= 0;
	}

	public class_1792 method_7909() {
		return method_7960() ? null : item;
	}

	public boolean method_31574(class_1792 item) {
		return !method_7960() && this.item == item;
	}

	public int method_7947() {
		return method_7960() ? 0 : count;
	}

	public void method_7939(int count) {
		if (this != field_8037) {
			this.count = count;
		}
	}

	public void method_7934(int amount) {
		method_7939(count - amount);
	}

	public void method_57008(int amount, class_1309 entity) {
		if (!(entity instanceof class_1657 player && player.method_56992())) {
			method_7934(amount);
		}
	}

	public int method_7919() {
		return damage;
	}

	/** Wears the stack by the amount; at its max damage it breaks. Creative players wear nothing. */
	public void method_7970(int amount, class_1309 entity, class_1268 slot) {
		// Enchantments never lower the wear here, while the game on a server lets Unbreaking do
		// so.
		if (item.maxDamage() <= 0 || entity instanceof class_1657 player && player.method_56992()) {
			return;
		}
		damage += amount;
		if (damage >= item.maxDamage()) {
			method_7934(1);
			damage = 0;
		}
	}

	public class_1799 method_7972() {
		if (method_7960()) {
			return field_8037;
		}
		class_1799 copy = new class_1799(item, count);
		copy.damage = damage;
		copy.components.putAll(components);
		return copy;
	}

	public Map<class_9331<?>, Object> components() {
		return components;
	}

	@SuppressWarnings("unchecked")
	public <T> T method_57825(class_9331<? extends T> type, T fallback) {
		return components.containsKey(type) ? (T) components.get(type) : fallback;
	}

	public <T> void method_57379(class_9331<? super T> type, T value) {
		components.put(type, value);
	}

	public class_1271<class_1799> method_7913(class_1937 world, class_1657 player, class_1268 hand) {
		return item.method_7836(world, player, hand);
	}

	public int method_7935(class_1309 user) {
		return item.method_7881(this, user);
	}

	public class_1799 method_7910(class_1937 world, class_1309 user) {
		return item.method_7861(this, world, user);
	}

	@Override
	public String toString() {
		return method_7947() + " " + (method_7960() ? "air" : item) + (components.isEmpty() ? "" : components);
	}
}
