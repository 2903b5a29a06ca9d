// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.item.component;

import java.util.List;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.ai.attributes.Attribute;

/** Amounts a held item adds to attributes. */
public record ItemAttributeModifiers(List<Entry> modifiers) {
    public record Entry(Holder<Attribute> attribute, double amount) {}
}
