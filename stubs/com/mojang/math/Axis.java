// Stand-in for Minecraft (not served here): only what this mod calls.
package com.mojang.math;

import org.joml.Quaternionf;

public interface Axis {
    Axis XP = d -> new Quaternionf().rotationX((float) Math.toRadians(d));
    Axis XN = d -> new Quaternionf().rotationX((float) Math.toRadians(-d));
    Axis YP = d -> new Quaternionf().rotationY((float) Math.toRadians(d));
    Axis YN = d -> new Quaternionf().rotationY((float) Math.toRadians(-d));
    Axis ZP = d -> new Quaternionf().rotationZ((float) Math.toRadians(d));
    Axis ZN = d -> new Quaternionf().rotationZ((float) Math.toRadians(-d));

    /**
     * Here the constants implement rotationDegrees directly. Minecraft's Axis instead implements
     * rotation, which takes radians, with rotationDegrees as a default that converts; this stub
     * has no rotation method.
     */
    Quaternionf rotationDegrees(float degrees);
}
