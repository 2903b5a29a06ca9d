// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.level;

import java.util.*;

/** Boolean rules by key; a level starts with every rule at its default. */
public class GameRules {
    public static final Key RULE_DOMOBLOOT = new Key("doMobLoot", true);
    public final Map<Key, Boolean> values = new HashMap<>();

    public boolean getBoolean(Key key) { return values.getOrDefault(key, key.defaultValue); }

    public record Key(String id, boolean defaultValue) {}
}
