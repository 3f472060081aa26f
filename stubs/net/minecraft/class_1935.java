// Stand-in for Minecraft 1.21's class_1935 (ItemConvertible); not the real type.
package net.minecraft;

public interface class_1935 {
	class_1792 method_8389();
}
