// The scope of AnimatedVisibility's content under its shortened name.
package x

import androidx.compose.animation.AnimatedVisibilityScope

typealias q = AnimatedVisibilityScope
