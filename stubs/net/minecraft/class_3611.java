// Stand-in for Minecraft 1.21's class_3611 (Fluid): its states and the defaults of the empty fluid; not the real class.
package net.minecraft;

import java.util.Optional;

public class class_3611 {
	private final class_2689<class_3611, class_3610> stateManager;
	private class_3610 defaultState;

	public class_3611() {
		class_2689.class_2690<class_3611, class_3610> builder = new class_2689.class_2690<>(this);
		method_15775(builder);
		stateManager = builder.build(class_3610::new);
		defaultState = stateManager.method_11664();
	}

	protected void method_15775(class_2689.class_2690<class_3611, class_3610> builder) {
	}

	public class_2689<class_3611, class_3610> method_15783() {
		return stateManager;
	}

	public final class_3610 method_15785() {
		return defaultState;
	}

	protected final void method_15781(class_3610 state) {
		defaultState = state;
	}

	/**
	 * This gives null here, whereas in the game the base method is abstract and the empty fluid
	 * gives the air item.
	 */
	public class_1792 method_15774() {
		return null;
	}

	protected void method_15776(class_1937 world, class_2338 pos, class_3610 state, class_5819 random) {
	}

	protected class_2394 method_15787() {
		return null;
	}

	/**
	 * This is abstract in the game, whereas here every fluid defaults to air.
	 */
	protected class_2680 method_15790(class_3610 state) {
		return class_2246.field_10124.method_9564();
	}

	public boolean method_15780(class_3611 fluid) {
		return fluid == this;
	}

	public Optional<class_3414> method_32359() {
		return Optional.empty();
	}

	public int method_15779(class_3610 state) {
		return 0;
	}

	public boolean method_15793(class_3610 state) {
		return false;
	}

	/** The game's random display tick, as the client world calls it. */
	public void randomDisplayTick(class_1937 world, class_2338 pos, class_3610 state, class_5819 random) {
		method_15776(world, pos, state, random);
	}

	@Override
	public String toString() {
		return "Fluid{" + class_7923.field_41173.method_10221(this) + "}";
	}
}
