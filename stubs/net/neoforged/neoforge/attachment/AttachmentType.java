// Stand-in for NeoForge (not served here): only what this mod calls.
package net.neoforged.neoforge.attachment;

import com.mojang.serialization.Codec;
import io.netty.buffer.ByteBuf;
import java.util.function.Supplier;
import net.minecraft.network.codec.StreamCodec;

/** Data attached to a holder: a default, and optionally a codec to save it and a stream codec to sync it. */
public final class AttachmentType<T> {
    private final Supplier<T> defaultValue;
    public final Codec<T> serializer;
    public final StreamCodec<? super ByteBuf, T> syncCodec;

    private AttachmentType(Builder<T> b) { defaultValue = b.defaultValue; serializer = b.serializer; syncCodec = b.syncCodec; }

    public T createDefault() { return defaultValue.get(); }

    public static <T> Builder<T> builder(Supplier<T> defaultValue) { return new Builder<>(defaultValue); }

    public static final class Builder<T> {
        private final Supplier<T> defaultValue;
        private Codec<T> serializer;
        private StreamCodec<? super ByteBuf, T> syncCodec;
        private Builder(Supplier<T> defaultValue) { this.defaultValue = defaultValue; }
        public Builder<T> serialize(Codec<T> codec) { serializer = codec; return this; }
        public Builder<T> sync(StreamCodec<? super ByteBuf, T> codec) { syncCodec = codec; return this; }
        public AttachmentType<T> build() { return new AttachmentType<>(this); }
    }
}
