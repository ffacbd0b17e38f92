package app.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment

/** A vertically centred alignment that slides to the horizontal [bias] (-1 start, 1 end). */
@Composable
fun animateAlignmentAsState(bias: Float): State<Alignment> {
    val animated = animateFloatAsState(bias, label = "alignment")
    return remember { derivedStateOf { BiasAlignment(animated.value, 0f) } }
}
