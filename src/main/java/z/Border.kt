// BorderStroke under its shortened name; `a` is its width in dp and `b` its brush.
package z

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Brush

typealias t_2 = BorderStroke

val BorderStroke.a: Float get() = width.value

val BorderStroke.b: Brush get() = brush
