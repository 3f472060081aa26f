// Stand-in for Minecraft 1.21's class_3726 (ShapeContext); not the real type.
package net.minecraft;

public interface class_3726 {
}
