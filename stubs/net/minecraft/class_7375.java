// Stand-in for Minecraft 1.21's class_7375 (CatVariant); not the real class.
package net.minecraft;

public record class_7375(class_2960 texture) {
}
