// Stand-in for Minecraft 1.21's class_265 (VoxelShape): one box; not the real class.
package net.minecraft;

public record class_265(class_238 box) {
}
