// Stand-in for Minecraft (not served here): only what this mod calls.
package com.mojang.blaze3d.vertex;

import java.util.*;
import org.joml.*;

public class PoseStack {
    /**
     * This Pose holds only the pose matrix. Minecraft's Pose also keeps a normal matrix, which its
     * pushPose copies and its scale and mulPose update, so normals are never transformed here.
     */
    public static final class Pose {
        private final Matrix4f pose;
        Pose(Matrix4f pose) { this.pose = pose; }
        public Matrix4f pose() { return pose; }
    }

    private final Deque<Pose> stack = new ArrayDeque<>();
    public PoseStack() { stack.push(new Pose(new Matrix4f())); }
    public void pushPose() { stack.push(new Pose(new Matrix4f(last().pose))); }
    public void popPose() { stack.pop(); }
    public Pose last() { return stack.peek(); }
    public void translate(float x, float y, float z) { last().pose.translate(x, y, z); }
    public void scale(float x, float y, float z) { last().pose.scale(x, y, z); }
    public void mulPose(Quaternionf q) { last().pose.rotate(q); }
}
