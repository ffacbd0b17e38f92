/*
 * One focus-path step: identity, optional list position and fragment tag.
 */
package app.interaction

data class ElementNodeInfo(
    val identity: String,
    val positionInList: Int?,
    val fragmentTag: String?
)
