package stellar.aquatic.index

import net.minecraft.world.entity.Entity
import net.minecraft.world.phys.Vec3

/**
 * Movement since the last tick, e.g. from (0, 64, 0) to (0.5, 64, 0) gives (0.5, 0, 0).
 */
fun Entity.positionVelocity(): Vec3 = (position().subtract(xo, yo, zo))
