// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.level.entity;

import java.util.*;
import net.minecraft.world.entity.Entity;

/** Finds a level's entities. */
public class LevelEntityGetter {
    private final List<Entity> entities;
    public LevelEntityGetter(List<Entity> entities) { this.entities = entities; }
    public Entity get(UUID id) {
        for (Entity e : entities) if (!e.isRemoved() && e.getUUID().equals(id)) return e;
        return null;
    }
}
