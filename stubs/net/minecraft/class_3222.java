// Stand-in for Minecraft 1.21's class_3222 (ServerPlayerEntity); not the real class.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
	public final MinecraftServer field_13995;
	private final class_2985 advancements = new class_2985();

	public class_3222(MinecraftServer server, class_3218 world) {
		super(world);
		this.field_13995 = server;
	}

	public class_2985 method_14236() {
		return advancements;
	}
}
