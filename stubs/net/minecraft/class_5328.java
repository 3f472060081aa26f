// Stand-in for Minecraft 1.21's class_5328 (ItemUsage); not the real class.
package net.minecraft;

public final class class_5328 {
	private class_5328() {
	}

	/** Starts using the held stack, as a drink or food does. */
	public static class_1271<class_1799> method_29282(class_1937 world, class_1657 player, class_1268 hand) {
		player.method_6019(hand);
		return class_1271.method_22428(player.method_5998(hand));
	}
}
