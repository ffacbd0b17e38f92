/*
 * One overlay target; as a data class, equality compares key, shape, padding and layout.
 */
package reveal

import androidx.compose.foundation.layout.PaddingValues

data class Revealable(
    val key: Any,
    val shape: RevealShape,
    val padding: PaddingValues,
    val layout: RevealLayout,
)
