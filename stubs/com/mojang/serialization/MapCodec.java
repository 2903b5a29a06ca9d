// Stand-in for DataFixerUpper (not served here): only what this mod calls.
package com.mojang.serialization;

import java.util.function.Function;

/** Builds a value from its decoded input. */
public class MapCodec<A> {
    private final Function<Object, ? extends A> factory;
    public MapCodec(Function<Object, ? extends A> factory) { this.factory = factory; }
    public A decode(Object input) { return factory.apply(input); }
}
