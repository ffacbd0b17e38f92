package app.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import m0.compose

// The on-boarding's backgrounds (AnimatedVisibilityContent): the fades at the page's scrolling
// edges, as its lowered styles call them with their composer.

/** The top edge's fade: [backgroundColor] fading out downwards. */
@Suppress("UNUSED_PARAMETER")
fun HeaderGradient(backgroundColor: Color, modifier: Modifier = Modifier, composer: Composer, changed: Int = 0) =
    GradientBackground(listOf(backgroundColor, Color.Transparent), modifier, composer, changed)

/** [colors] as a vertical gradient over an edge's strip, as wide as its place. */
@Suppress("UNUSED_PARAMETER")
fun GradientBackground(colors: List<Color>, modifier: Modifier = Modifier, composer: Composer, changed: Int = 0) =
    composer.compose { Box(modifier.fillMaxWidth().height(16.dp).background(Brush.verticalGradient(colors))) }
