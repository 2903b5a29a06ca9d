// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
import org.joml.Matrix4f;

/** Draws nothing: records what was drawn, with which texture, under which pose matrix. */
public class MultiBufferSource {
    public record Drawn(ResourceLocation texture, String what, Matrix4f pose) {}

    public final List<Drawn> drawn = new ArrayList<>();

    public VertexConsumer getBuffer(RenderType type) { return new VertexConsumer(this, type); }
    public void record(ResourceLocation texture, String what, Matrix4f pose) { drawn.add(new Drawn(texture, what, new Matrix4f(pose))); }
}
