// Stand-in for Minecraft 1.21's class_1661 (PlayerInventory): 36 slots; not the real class.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_1661 {
	public final List<class_1799> main = new ArrayList<>(Collections.nCopies(36, class_1799.field_8037));

	/** Merges into stacks of the same item first, then into empty slots; false when some is left. */
	public boolean method_7394(class_1799 stack) {
		for (int i = 0; i < main.size() && !stack.method_7960(); i++) {
			class_1799 slot = main.get(i);
			if (!slot.method_7960() && slot.method_7909() == stack.method_7909() && slot.components().equals(stack.components())) {
				int moved = Math.min(stack.method_7947(), slot.method_7909().method_7882() - slot.method_7947());
				slot.method_7939(slot.method_7947() + moved);
				stack.method_7934(moved);
			}
		}
		for (int i = 0; i < main.size() && !stack.method_7960(); i++) {
			if (main.get(i).method_7960()) {
				// Takes the whole rest, even past the max count; the game fills each slot only up
				// to it.
				main.set(i, stack.method_7972());
				stack.method_7939(0);
			}
		}
		return stack.method_7960();
	}

	public int count(class_1792 item) {
		return main.stream().filter(stack -> stack.method_31574(item)).mapToInt(class_1799::method_7947).sum();
	}
}
