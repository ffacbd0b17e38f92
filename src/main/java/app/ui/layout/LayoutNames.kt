// Names under which lowered code reaches Compose UI's empty Modifier, alignments and modifier
// materialization, handed on to the real Compose UI.
package app.ui.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment

object Modifier {
    @JvmField
    val INSTANCE: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
}

object Alignments {
    @JvmField
    val START: Alignment.Horizontal = Alignment.Start
}

object ComposedModifiers {
    @JvmStatic
    fun materialize(composer: Composer, modifier: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier =
        m0.a_2.c(composer, modifier)
}
