// FontWeight's companion values under their shortened names, in declaration order.
package a1

import androidx.compose.ui.text.font.FontWeight

object s_2 {
    @JvmField val f: FontWeight = FontWeight.Normal
    @JvmField val g: FontWeight = FontWeight.Medium
    @JvmField val h: FontWeight = FontWeight.SemiBold
}
