// Stand-in for Minecraft 1.21's class_3966 (EntityHitResult); not the real class.
package net.minecraft;

public record class_3966(class_1297 entity) {
}
