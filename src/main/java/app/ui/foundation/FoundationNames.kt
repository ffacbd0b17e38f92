// Names under which lowered code reaches Compose foundation's arrangements, Column's measure
// policy and Spacer, handed on to the real Compose foundation.
package app.ui.foundation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

object Arrangements {
    @JvmField
    val TOP: Arrangement.Vertical = Arrangement.Top
}

object ColumnLayout {
    @JvmStatic
    fun measurePolicy(vertical: Arrangement.Vertical, horizontal: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        F.w_2.a(vertical, horizontal, composer, changed)
}

object Spacers {
    @JvmStatic
    fun spacer(composer: Composer, modifier: Modifier) = F.c_2.d(composer, modifier)
}
