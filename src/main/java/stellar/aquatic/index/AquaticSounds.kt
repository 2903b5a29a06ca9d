/*
 * An empty Loadable object with no sounds, so it keeps the default no-op load.
 */
package stellar.aquatic.index

import stellar.ether.api.Loadable

@Suppress("unused")
object AquaticSounds : Loadable {

}
