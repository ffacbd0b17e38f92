/*
 * An immutable pair of a display title and a link.
 */
package app.attribution

data class Attribution(
    val title: String,
    val url: String
)
