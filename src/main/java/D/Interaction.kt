// Shortened names of androidx.compose.foundation.interaction.
package D

import androidx.compose.foundation.interaction.MutableInteractionSource

typealias k = MutableInteractionSource
