// Stand-in for Minecraft 1.21's class_1836 (TooltipType); not the real type.
package net.minecraft;

public interface class_1836 {
}
