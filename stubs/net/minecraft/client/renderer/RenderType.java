// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public final class RenderType {
    public final ResourceLocation texture;

    private RenderType(ResourceLocation texture) { this.texture = texture; }
    public static RenderType entityCutout(ResourceLocation texture) { return new RenderType(texture); }
}
