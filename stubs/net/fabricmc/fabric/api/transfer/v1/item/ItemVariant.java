// Stand-in for Fabric API's ItemVariant: an item with its components; not the real class.
package net.fabricmc.fabric.api.transfer.v1.item;

import java.util.Map;
import java.util.Objects;

import net.fabricmc.fabric.api.transfer.v1.storage.TransferVariant;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_9331;

public final class ItemVariant implements TransferVariant<class_1792> {
	private final class_1792 item;
	private final Map<class_9331<?>, Object> components;

	private ItemVariant(class_1792 item, Map<class_9331<?>, Object> components) {
		this.item = item;
		this.components = Map.copyOf(components);
	}

	public static ItemVariant of(class_1935 item) {
		return new ItemVariant(item.method_8389(), Map.of());
	}

	public static ItemVariant of(class_1799 stack) {
		return new ItemVariant(stack.method_7909(), stack.components());
	}

	@Override
	public boolean isBlank() {
		// Blank here means a null item, whereas Fabric's ItemVariant is blank when its item is
		// air.
		return item == null;
	}

	public boolean isOf(class_1792 item) {
		return this.item == item;
	}

	public class_1799 toStack() {
		return toStack(1);
	}

	public class_1799 toStack(int count) {
		class_1799 stack = new class_1799(item, count);
		components.forEach((type, value) -> stack.components().put(type, value));
		return stack;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ItemVariant variant && variant.item == item && variant.components.equals(components);
	}

	@Override
	public int hashCode() {
		return Objects.hash(System.identityHashCode(item), components);
	}
}
