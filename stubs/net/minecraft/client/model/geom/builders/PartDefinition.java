// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.client.model.geom.builders;

import java.util.*;
import net.minecraft.client.model.geom.ModelPart;

public class PartDefinition {
    private final List<float[]> cubes;
    private final PartPose pose;
    private final Map<String, PartDefinition> children = new LinkedHashMap<>();

    PartDefinition(List<float[]> cubes, PartPose pose) { this.cubes = cubes; this.pose = pose; }

    public PartDefinition addOrReplaceChild(String name, CubeListBuilder cubes, PartPose pose) {
        PartDefinition child = new PartDefinition(List.copyOf(cubes.cubes), pose);
        children.put(name, child);
        return child;
    }

    /**
     * Minecraft's bake takes texture size; this takes a name and keeps raw box arrays.
     */
    public ModelPart bake(String name) {
        Map<String, ModelPart> parts = new LinkedHashMap<>();
        children.forEach((n, c) -> parts.put(n, c.bake(n)));
        return new ModelPart(name, cubes, parts, pose);
    }
}
