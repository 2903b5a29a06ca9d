// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.*;

public class DamageSource {
    private final String msgId;
    private final Entity directEntity, causingEntity;

    /**
     * Takes a bare message id; Minecraft's constructor takes a damage type.
     */
    public DamageSource(String msgId, Entity directEntity, Entity causingEntity) {
        this.msgId = msgId; this.directEntity = directEntity; this.causingEntity = causingEntity;
    }
    public String getMsgId() { return msgId; }
    public Entity getEntity() { return causingEntity; }
    public Entity getDirectEntity() { return directEntity; }
    @Override public String toString() { return "DamageSource(" + msgId + ")"; }
}
