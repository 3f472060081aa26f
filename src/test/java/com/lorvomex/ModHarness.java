/*
 * Besides the once-only boot, newWorld resets CatrificeConfig.INSTANCE before every test, so a
 * setting changed by one test, such as a drop chance, never leaks into the next. The helpers place
 * blocks, spawn entities centred on a block, fill the main hand and read the key of the player's
 * newest message.
 */
package com.lorvomex;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;
import standin.loader.Launcher;

/** Boots the mod once through the loader stand-in, then gives each test a fresh server, world and player. */
abstract class ModHarness {
	MinecraftServer server;
	class_3218 world;
	class_3222 player;

	@BeforeAll
	static void boot() throws Exception {
		Launcher.boot();
	}

	@BeforeEach
	void newWorld() {
		CatrificeConfig.INSTANCE = new CatrificeConfig();
		server = new MinecraftServer();
		world = server.method_30002();
		player = new class_3222(server, world);
		// The player starts at block (0, 64, 3), which spawn turns into (0.5, 64, 3.5).
		spawn(player, new class_2338(0, 64, 3));
	}

	<T extends class_1297> T spawn(T entity, class_2338 pos) {
		// Only x and z get 0.5 added, so (5, 64, 5) becomes (5.5, 64, 5.5).
		entity.method_5814(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
		// The entity is added to the world that method_37908 gives for it, not to the harness
		// world, so an entity created for another world is added there.
		entity.method_37908().method_8649(entity);
		return entity;
	}

	void place(class_2338 pos, class_2248 block) {
		world.method_8652(pos, block.method_9564(), 3);
	}

	void hold(class_1935 item, int count) {
		player.method_6122(class_1268.field_5808, new class_1799(item, count));
	}

	class_1799 held() {
		return player.method_6047();
	}

	String lastMessage() {
		List<class_2561> messages = player.messages;
		// Gives null when no message has been sent, otherwise the key of the last one.
		return messages.isEmpty() ? null : messages.get(messages.size() - 1).key();
	}

	DepressifierBlockEntity depressifierAt(class_2338 pos) {
		return (DepressifierBlockEntity) world.method_8321(pos);
	}
}
