package nl.qualadex.one.presentation.filters

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import app.device.NavRoutes
import app.ui.config.ScreenConfig
import app.ui.scaffold.ScaffoldComposables
import app.ui.scaffold.ScreenSettingsFactory

/** The map filters activity's screens: the map_filters graph (the filters, products and brands). */
@Composable
fun RevisedMapFiltersScreen() {
    val activity = LocalActivity.current
    ScaffoldComposables.NavigationScaffold(
        start = NavRoutes.mapFiltersRoute,
        settings = ScreenSettingsFactory.RememberScreenSettings(ScreenConfig.defaultLazy.value),
        navController = rememberNavController(),
        onExit = { activity?.finish() },
    )
}
