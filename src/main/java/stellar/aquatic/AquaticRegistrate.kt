/*
 * Registrate subclass bound to the ether_aquatic mod id, used by Aquatic.
 */
package stellar.aquatic

import stellar.ether.api.registrate.AbstractRegistrate

class AquaticRegistrate : AbstractRegistrate<AquaticRegistrate>("ether_aquatic")
