package stellar.ether.api.registrate

import net.neoforged.api.distmarker.Dist
import net.neoforged.fml.loading.FMLEnvironment

/**
 * Runs action only on the given dist, so client-only classes are never touched on a server.
 */
fun whenDist(dist: Dist, action: () -> Unit) {
    if (FMLEnvironment.dist == dist) action()
}
