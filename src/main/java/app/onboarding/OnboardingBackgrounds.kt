package app.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import m0.compose

// The on-boarding's backgrounds (AnimatedVisibilityContent), as its lowered styles call them with
// their composer.

/** The header's background: [backgroundColor] fading out downwards over the space it is given. */
@Suppress("UNUSED_PARAMETER")
fun HeaderGradient(backgroundColor: Color, modifier: Modifier = Modifier, composer: Composer, changed: Int = 0) =
    GradientBackground(listOf(backgroundColor, Color.Transparent), modifier, composer, changed)

/** [colors] as a vertical gradient over the space it is given. */
@Suppress("UNUSED_PARAMETER")
fun GradientBackground(colors: List<Color>, modifier: Modifier = Modifier, composer: Composer, changed: Int = 0) =
    composer.compose { Box(modifier.fillMaxSize().background(Brush.verticalGradient(colors))) }
