// Shortened names of androidx.compose.ui.platform: the composition locals, under the letters of
// their declaration order, and ViewConfiguration.
package M0

import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration

typealias c1_2 = ViewConfiguration

object p0_2 {
    @JvmField val h = LocalDensity
    @JvmField val i = LocalFocusManager
    @JvmField val n = LocalLayoutDirection
    @JvmField val s = LocalViewConfiguration

    @JvmStatic fun c() = LocalFocusManager
}

object D0_2 {
    @JvmField val a = LocalInspectionMode
}

/** The Android composition locals; lowered callers name them as members of the file class. */
object AndroidCompositionLocals_androidKt {
    @JvmField val a = LocalConfiguration
    @JvmField val b = LocalContext
    @JvmField val f = LocalView

    @JvmStatic fun c() = LocalContext
}
