// Stand-in for Minecraft 1.21's class_2394 (ParticleEffect): a named particle; not the real type.
package net.minecraft;

public record class_2394(String name) {
}
