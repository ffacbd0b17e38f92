/*
 * Wraps the name of a charging location's owner.
 */
package app.charging2

data class ZalriVanOwner(val name: String)
