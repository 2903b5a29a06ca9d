// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.component.ItemAttributeModifiers;

public class SwordItem extends Item {
    public final Tiers tier;
    public SwordItem(Tiers tier, Properties properties) { super(properties); this.tier = tier; }

    /** Attack damage: the tier's bonus plus damage; attack speed: speed (both added to the holder's base). */
    public static ItemAttributeModifiers createAttributes(Tiers tier, int damage, float speed) {
        return new ItemAttributeModifiers(List.of(
            new ItemAttributeModifiers.Entry(Attributes.ATTACK_DAMAGE, damage + tier.attackDamageBonus),
            new ItemAttributeModifiers.Entry(Attributes.ATTACK_SPEED, speed)));
    }
}
