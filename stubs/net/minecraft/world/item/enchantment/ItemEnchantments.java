// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.item.enchantment;

import java.util.*;
import net.minecraft.core.Holder;

/** Enchantment levels on a stack. */
public record ItemEnchantments(Map<Holder<Enchantment>, Integer> levels) {
    public static final ItemEnchantments EMPTY = new ItemEnchantments(Map.of());
    public int getLevel(Holder<Enchantment> e) {
        for (var en : levels.entrySet()) if (en.getKey().value() == e.value()) return en.getValue();
        return 0;
    }
    public ItemEnchantments with(Holder<Enchantment> e, int level) {
        Map<Holder<Enchantment>, Integer> m = new LinkedHashMap<>();
        levels.forEach((k, v) -> { if (k.value() != e.value()) m.put(k, v); });
        m.put(e, level);
        return new ItemEnchantments(m);
    }
}
