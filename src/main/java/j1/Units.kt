// Shortened names of androidx.compose.ui.unit; `a` is a Dp's value.
package j1

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

typealias c_2 = Density
typealias f_2 = Dp
typealias m_2 = LayoutDirection

val Dp.a: Float get() = value
