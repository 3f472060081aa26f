// Stand-in for Minecraft 1.21's class_4970 (AbstractBlock) and its Settings: the hooks with the game's default behaviour; not the real classes.
package net.minecraft;

import java.util.function.Function;
import java.util.function.ToIntFunction;

import com.mojang.serialization.MapCodec;

public abstract class class_4970 {
	protected final class_2251 settings;

	protected class_4970(class_2251 settings) {
		this.settings = settings;
	}

	public static <B extends class_2248> MapCodec<B> method_54094(Function<class_2251, B> factory) {
		return new MapCodec<>(factory);
	}

	protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
		return class_9062.field_47731;
	}

	protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
		return class_1269.field_5811;
	}

	protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		return new class_265(new class_238(0, 0, 0, 1, 1, 1));
	}

	protected class_2464 method_9604(class_2680 state) {
		return class_2464.field_11458;
	}

	protected boolean method_9498(class_2680 state) {
		return false;
	}

	protected int method_9572(class_2680 state, class_1937 world, class_2338 pos) {
		return 0;
	}

	/** As the game does: a block entity goes once its block is replaced by another block. */
	protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
		// The game first checks that the old state has a block entity, whereas here removal is
		// asked for on any change of block.
		if (!state.method_27852(newState.method_26204())) {
			world.removeBlockEntity(pos);
		}
	}

	protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean moved) {
	}

	protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean moved) {
	}

	protected void method_19286(class_1937 world, class_2680 state, class_3965 hit, class_1676 projectile) {
	}

	public static class class_2251 {
		class_3620 mapColor = class_3620.field_16022;
		boolean collidable = true;
		boolean replaceable;
		boolean liquid;
		boolean opaque = true;
		boolean dropsNothing;
		float hardness;
		float resistance;
		int maxDamage;
		class_2498 sounds = class_2498.field_11544;
		class_3619 pistonBehavior = class_3619.field_15974;
		ToIntFunction<class_2680> luminance = state -> 0;

		public static class_2251 method_9637() {
			return new class_2251();
		}

		public static class_2251 method_9630(class_4970 block) {
			class_2251 copy = new class_2251();
			class_2251 from = block.settings;
			copy.mapColor = from.mapColor;
			copy.collidable = from.collidable;
			copy.replaceable = from.replaceable;
			copy.liquid = from.liquid;
			copy.opaque = from.opaque;
			copy.dropsNothing = from.dropsNothing;
			copy.hardness = from.hardness;
			copy.resistance = from.resistance;
			copy.sounds = from.sounds;
			copy.pistonBehavior = from.pistonBehavior;
			copy.luminance = from.luminance;
			return copy;
		}

		public class_2251 method_31710(class_3620 mapColor) {
			this.mapColor = mapColor;
			return this;
		}

		public class_2251 method_51371() {
			replaceable = true;
			return this;
		}

		public class_2251 method_9634() {
			collidable = false;
			opaque = false;
			return this;
		}

		public class_2251 method_9632(float strength) {
			return method_9629(strength, strength);
		}

		public class_2251 method_9629(float hardness, float resistance) {
			this.hardness = hardness;
			this.resistance = resistance;
			return this;
		}

		public class_2251 method_50012(class_3619 pistonBehavior) {
			this.pistonBehavior = pistonBehavior;
			return this;
		}

		public class_2251 method_42327() {
			dropsNothing = true;
			return this;
		}

		public class_2251 method_51177() {
			liquid = true;
			return this;
		}

		public class_2251 method_9626(class_2498 sounds) {
			this.sounds = sounds;
			return this;
		}

		public class_2251 method_9631(ToIntFunction<class_2680> luminance) {
			this.luminance = luminance;
			return this;
		}

		public class_2251 method_22488() {
			opaque = false;
			return this;
		}
	}
}
