package app.mapfilter.content

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.mapfilter.FilterItemLambda
import app.mapfilter.MapFilterViewModel

/** The legend's layer switches (parking zones, charging, fueling, carwash), in the compiled call form. */
@Suppress("UNCHECKED_CAST")
fun MapFilterContent(viewModel: MapFilterViewModel, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = {
        Column { for (index in 0..3) FilterItemLambda(viewModel, index)(null, currentComposer, 0) }
    }
    (content as (Composer, Int) -> Unit)(composer, changed)
}
