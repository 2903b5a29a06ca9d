// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.level.material;

public enum PushReaction { NORMAL, DESTROY, BLOCK, IGNORE, PUSH_ONLY }
