// Stand-in for Minecraft 1.21's class_8103 (DamageTypeTags): a tag is the set of damage types in it; not the real class.
package net.minecraft;

import java.util.Set;

public final class class_8103 {
	public static final Set<class_5321<Object>> field_42242 = Set.of(class_8111.field_42347, class_8111.GENERIC_KILL);

	private class_8103() {
	}
}
