// Stand-in for Minecraft 1.21's class_9331 (ComponentType): the key of one item stack component; not the real class.
package net.minecraft;

public record class_9331<T>(String name) {
}
