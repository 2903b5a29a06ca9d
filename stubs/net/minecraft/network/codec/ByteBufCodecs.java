// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;
import java.util.function.*;

public final class ByteBufCodecs {
    public static final StreamCodec<ByteBuf, Integer> INT = new StreamCodec<>() {
        @Override public Integer decode(ByteBuf buffer) { return buffer.readInt(); }
        @Override public void encode(ByteBuf buffer, Integer value) { buffer.writeInt(value); }
    };

    /** Sends a value as its id. */
    public static <T> StreamCodec<ByteBuf, T> idMapper(IntFunction<T> byId, ToIntFunction<T> toId) {
        return INT.map(byId::apply, toId::applyAsInt);
    }
}
