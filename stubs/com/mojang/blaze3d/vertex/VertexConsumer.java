// Stand-in for Minecraft (not served here): only what this mod calls.
package com.mojang.blaze3d.vertex;

import net.minecraft.client.renderer.*;
import org.joml.Matrix4f;

public class VertexConsumer {
    public final MultiBufferSource source;
    public final RenderType type;
    public VertexConsumer(MultiBufferSource source, RenderType type) { this.source = source; this.type = type; }
    /** Records one box of the named model part drawn under this pose (no pixels). */
    public void box(String part, Matrix4f pose) { source.record(type.texture, part, pose); }
}
