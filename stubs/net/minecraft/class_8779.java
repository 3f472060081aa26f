// Stand-in for Minecraft 1.21's class_8779 (AdvancementEntry): an id and its criteria names; not the real class.
package net.minecraft;

import java.util.Set;

public record class_8779(class_2960 id, Set<String> criteria) {
}
