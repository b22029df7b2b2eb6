/*
 * Holds one poke message option with its id, text and availability.
 */
package p7

data class PokeMessageViewEntity(val id: String, val message: String, val available: Boolean)
