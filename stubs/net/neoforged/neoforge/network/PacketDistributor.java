// Stand-in for NeoForge (not served here): only what this mod calls.
package net.neoforged.neoforge.network;

import io.netty.buffer.*;
import java.util.concurrent.CompletableFuture;
import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/** Client and server share one process: a payload is encoded, decoded and handed to its handler at once. */
public final class PacketDistributor {
    /**
     * Encoding, decoding and handling all happen at once on the calling thread. Unlike NeoForge,
     * this stub never puts the payload on a network connection.
     */
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) { deliver(payload, false, player); }
    public static void sendToServer(CustomPacketPayload payload) { deliver(payload, true, Minecraft.getInstance().player); }

    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void deliver(T payload, boolean toServer, Player receiver) {
        var r = (PayloadRegistrar.Registration<T>) PayloadRegistrar.PAYLOADS.get(payload.type().id());
        if (r == null || r.toServer() != toServer) throw new IllegalStateException("No " + (toServer ? "serverbound" : "clientbound") + " payload " + payload.type().id());
        ByteBuf buf = Unpooled.buffer();
        ((net.minecraft.network.codec.StreamCodec<ByteBuf, T>) r.codec()).encode(buf, payload);
        T decoded = ((net.minecraft.network.codec.StreamCodec<ByteBuf, T>) r.codec()).decode(buf);
        r.handler().handle(decoded, new IPayloadContext() {
            @Override public Player player() { return receiver; }
            // This stub runs the task immediately on the current thread, whereas NeoForge
            // schedules it on the main game thread.
            @Override public CompletableFuture<Void> enqueueWork(Runnable task) { return CompletableFuture.runAsync(task, Runnable::run); }
        });
    }
}
