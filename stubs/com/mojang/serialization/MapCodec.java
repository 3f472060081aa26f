// Stand-in for Mojang DataFixerUpper's MapCodec: here it only keeps the constructor that rebuilds a value from its settings; not the real class.
package com.mojang.serialization;

import java.util.function.Function;

public final class MapCodec<A> {
	private final Function<?, ? extends A> constructor;

	public <S> MapCodec(Function<S, ? extends A> constructor) {
		this.constructor = constructor;
	}

	@SuppressWarnings("unchecked")
	public <S> A decode(S settings) {
		// Mojang's real MapCodec decodes through DynamicOps into a DataResult.
		return ((Function<S, ? extends A>) constructor).apply(settings);
	}
}
