package stellar.ether.api.registrate

/**
 * Keeps nested builder blocks from calling the outer builder by accident.
 */
@DslMarker
annotation class RDSL
