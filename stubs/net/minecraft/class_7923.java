// Stand-in for Minecraft 1.21's class_7923 (Registries), the registries this mod fills; not the real class.
package net.minecraft;

public final class class_7923 {
	public static final class_2378<class_1291> field_41174 = registry("mob_effect");
	public static final class_2378<class_3611> field_41173 = registry("fluid");
	public static final class_2378<class_2248> field_41175 = registry("block");
	public static final class_2378<class_2591<?>> field_41181 = registry("block_entity_type");
	public static final class_2378<class_1299<?>> field_41177 = registry("entity_type");
	public static final class_2378<class_1792> field_41178 = registry("item");
	public static final class_2378<class_3414> field_41172 = registry("sound_event");
	public static final class_2378<class_1761> field_44687 = new class_2378<>(class_7924.field_44688);
	public static final class_2378<class_7375> field_41163 = new class_2378<>(class_7924.field_41259);

	static {
		// Only the tabby variant is put in this cat variant registry, while the game's registry
		// holds every cat variant.
		class_2378.method_10230(field_41163, class_2960.minecraft("tabby"), new class_7375(class_2960.minecraft("textures/entity/cat/tabby.png")));
	}

	private class_7923() {
	}

	private static <T> class_2378<T> registry(String name) {
		return new class_2378<>(class_5321.method_29180(class_2960.minecraft(name)));
	}
}
