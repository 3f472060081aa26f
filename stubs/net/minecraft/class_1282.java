// Stand-in for Minecraft 1.21's class_1282 (DamageSource); not the real class.
package net.minecraft;

import java.util.Set;

public record class_1282(class_5321<Object> type, class_1297 attacker) {
	public boolean method_49708(class_5321<Object> type) {
		return this.type.equals(type);
	}

	/**
	 * Takes a plain set in place of a tag key.
	 */
	public boolean method_48789(Set<class_5321<Object>> tag) {
		return tag.contains(type);
	}

	public class_1297 method_5529() {
		return attacker;
	}
}
