// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.client.model.geom.builders;

import java.util.List;

public class MeshDefinition {
    private final PartDefinition root = new PartDefinition(List.of(), PartPose.ZERO);
    public PartDefinition getRoot() { return root; }
}
