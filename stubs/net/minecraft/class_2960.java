// Stand-in for Minecraft 1.21's class_2960 (Identifier); not the real class.
package net.minecraft;

public record class_2960(String namespace, String path) {
	public static class_2960 method_60655(String namespace, String path) {
		// No character check, unlike the game.
		return new class_2960(namespace, path);
	}

	public static class_2960 minecraft(String path) {
		return new class_2960("minecraft", path);
	}

	@Override
	public String toString() {
		return namespace + ":" + path;
	}
}
