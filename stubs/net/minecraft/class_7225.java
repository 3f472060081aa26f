// Stand-in for Minecraft 1.21's class_7225 (RegistryWrapper) and its WrapperLookup; not the real types.
package net.minecraft;

public interface class_7225 {
	interface class_7874 {
	}
}
