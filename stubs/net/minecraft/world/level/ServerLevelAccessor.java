// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.level;

public interface ServerLevelAccessor extends LevelAccessor {}
