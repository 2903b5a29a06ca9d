// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.client;

import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Player player;
    public final Options options = new Options();
    public final DeltaTracker timer = new DeltaTracker();
    public final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();

    public static Minecraft getInstance() { return INSTANCE; }
}
