package nl.qualadex.one.presentation.filters

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.filters.ComposableLambdaHolder

/** The map filters activity's screens: the map_filters graph (the filters, products and brands). */
@Composable
fun RevisedMapFiltersScreen() {
    ComposableLambdaHolder.composable.invoke(currentComposer, 0)
}
