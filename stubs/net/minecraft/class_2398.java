// Stand-in for Minecraft 1.21's class_2398 (ParticleTypes), the particles this mod shows; not the real class.
package net.minecraft;

public final class class_2398 {
	public static final class_2394 field_22246 = new class_2394("soul_fire_flame");
	public static final class_2394 field_23114 = new class_2394("soul");
	public static final class_2394 field_11237 = new class_2394("large_smoke");
	public static final class_2394 field_11233 = new class_2394("end_rod");
	public static final class_2394 field_22446 = new class_2394("dripping_obsidian_tear");
	public static final class_2394 field_22249 = new class_2394("warped_spore");
	public static final class_2394 field_11201 = new class_2394("heart");

	private class_2398() {
	}
}
