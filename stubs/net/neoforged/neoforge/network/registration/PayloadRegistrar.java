// Stand-in for NeoForge (not served here): only what this mod calls.
package net.neoforged.neoforge.network.registration;

import io.netty.buffer.ByteBuf;
import java.util.*;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

/** Keeps each payload type's codec and handler, by payload id. */
public class PayloadRegistrar {
    public static final Map<ResourceLocation, Registration<?>> PAYLOADS = new LinkedHashMap<>();
    /**
     * The version is stored but never compared, unlike NeoForge, which checks it against the other
     * side during network negotiation.
     */
    public final String version;

    public PayloadRegistrar(String version) { this.version = version; }

    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type, StreamCodec<? super ByteBuf, T> codec, IPayloadHandler<T> handler) {
        return add(new Registration<>(type, codec, handler, true));
    }
    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type, StreamCodec<? super ByteBuf, T> codec, IPayloadHandler<T> handler) {
        return add(new Registration<>(type, codec, handler, false));
    }
    private PayloadRegistrar add(Registration<?> r) {
        if (PAYLOADS.putIfAbsent(r.type().id(), r) != null) throw new IllegalStateException("Payload registered twice: " + r.type().id());
        return this;
    }

    public record Registration<T extends CustomPacketPayload>(CustomPacketPayload.Type<T> type, StreamCodec<? super ByteBuf, T> codec, IPayloadHandler<T> handler, boolean toServer) {}
}
