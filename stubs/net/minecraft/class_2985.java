// Stand-in for Minecraft 1.21's class_2985 (PlayerAdvancementTracker): the criteria granted to one player; not the real class.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class class_2985 {
	private final Map<class_2960, Set<String>> granted = new HashMap<>();
	public final List<String> triggered = new ArrayList<>();

	public boolean method_12878(class_8779 advancement, String criterion) {
		// Only records; the game also grants rewards on completion.
		if (!advancement.criteria().contains(criterion)) {
			return false;
		}
		return granted.computeIfAbsent(advancement.id(), id -> new HashSet<>()).add(criterion);
	}

	public boolean isDone(class_8779 advancement) {
		return advancement != null && granted.getOrDefault(advancement.id(), Set.of()).containsAll(advancement.criteria());
	}
}
