// Shortened names of androidx.compose.foundation.interaction.
package D

import androidx.compose.foundation.interaction.MutableInteractionSource

typealias k = MutableInteractionSource

/** MutableInteractionSource(), the foundation factory. */
fun k(): MutableInteractionSource = MutableInteractionSource()
