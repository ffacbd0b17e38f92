/*
 * Holds one app version record with a mandatory flag and an optional store link.
 */
package app.update

data class VersionCheck(
    val id: String,
    val version: String,
    val description: String,
    val mandatory: Boolean,
    val published: String,
    val storeLink: String?
)
