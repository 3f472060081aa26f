// Stand-in for Minecraft 1.21's class_1646 (VillagerEntity); not the real class.
package net.minecraft;

public class class_1646 extends class_1309 {
	public class_1646(class_1299<? extends class_1646> type, class_1937 world) {
		super(type, world);
	}
}
