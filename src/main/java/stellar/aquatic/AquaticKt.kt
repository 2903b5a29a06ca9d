/*
 * Builds a ResourceLocation in the ether_aquatic namespace from a path.
 */
@file:JvmName("AquaticKt")

package stellar.aquatic

import net.minecraft.resources.ResourceLocation

fun loc(id: String) = ResourceLocation.fromNamespaceAndPath("ether_aquatic", id)
