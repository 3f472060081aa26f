// Stand-in for Minecraft 1.21's class_2596 (Packet); not the real type.
package net.minecraft;

public interface class_2596<T> {
}
