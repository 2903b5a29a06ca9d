// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.entity;

import net.minecraft.world.level.*;

public class ExperienceOrb extends Entity {
    public int value;
    public ExperienceOrb(EntityType<? extends ExperienceOrb> type, Level level) { super(type, level); }
    public ExperienceOrb(Level level, double x, double y, double z, int value) {
        this(EntityType.EXPERIENCE_ORB, level);
        setPos(x, y, z);
        this.value = value;
    }
}
