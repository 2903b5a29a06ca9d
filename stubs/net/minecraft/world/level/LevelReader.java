// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;

public interface LevelReader extends BlockGetter {
    boolean isUnobstructed(Entity entity);
}
