// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.model.geom.builders.PartPose;
import org.joml.Quaternionf;

/**
 * Unlike Minecraft, render here draws no cube vertices and ignores light and overlay: it hands the
 * buffer the part name and pose once per cube.
 */
public final class ModelPart {
    public final String name;
    /** Boxes as {x, y, z, width, height, depth} in 1/16 block units. */
    public final List<float[]> cubes;
    public final Map<String, ModelPart> children;
    public float x, y, z, xRot, yRot, zRot;
    public boolean visible = true;

    public ModelPart(String name, List<float[]> cubes, Map<String, ModelPart> children, PartPose pose) {
        this.name = name; this.cubes = cubes; this.children = children;
        x = pose.x; y = pose.y; z = pose.z; xRot = pose.xRot; yRot = pose.yRot; zRot = pose.zRot;
    }

    public ModelPart getChild(String name) {
        ModelPart p = children.get(name);
        if (p == null) throw new NoSuchElementException("Can't find part " + name);
        return p;
    }

    public void render(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay) {
        if (!visible) return;
        poseStack.pushPose();
        poseStack.translate(x / 16f, y / 16f, z / 16f);
        if (xRot != 0 || yRot != 0 || zRot != 0) poseStack.mulPose(new Quaternionf().rotationZYX(zRot, yRot, xRot));
        for (int i = 0; i < cubes.size(); i++) buffer.box(name, poseStack.last().pose());
        for (ModelPart c : children.values()) c.render(poseStack, buffer, packedLight, packedOverlay);
        poseStack.popPose();
    }
}
