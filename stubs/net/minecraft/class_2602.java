// Stand-in for Minecraft 1.21's class_2602 (ClientPlayPacketListener); not the real type.
package net.minecraft;

public interface class_2602 {
}
