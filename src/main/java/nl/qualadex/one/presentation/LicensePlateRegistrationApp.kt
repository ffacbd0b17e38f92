package nl.qualadex.one.presentation

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.device.Destinations
import app.device.NavRoutes
import app.graphs.PrimaryGraph
import app.graphs.SecondaryGraph
import app.navigation.SimpleDestination
import app.ui.config.ScreenConfig
import app.ui.scaffold.ScaffoldComposables
import app.ui.scaffold.ScreenSettingsFactory
import home.showInHomeContainer
import navigation.Destination

/**
 * The main activity's content: the version-check dialog when a newer mandatory version exists,
 * then the app's nav host on the home graph, which starts with onboarding on a fresh install.
 */
@Composable
fun LicensePlateRegistrationApp(onNavControllerCreated: (NavHostController) -> Unit) {
    val activity = LocalActivity.current as MainActivity
    val viewModel = activity.viewModel
    val uiState = viewModel.uiState.value
    uiState.showVersionCheckDialog?.let { versionCheck ->
        com.bumptech.glide.c_2.m(versionCheck, currentComposer, 0)
    }
    val navController = rememberNavController()
    SideEffect {
        activity.navHostController = navController
        onNavControllerCreated(navController)
        // A page that an intent asked for before the controller existed is taken now.
        activity.handleNavigateToPage(null)
    }
    LaunchedEffect(uiState.destination) {
        if (uiState.destination == Destination.Parking) {
            navController.navigate(SimpleDestination.HOME_CONTAINER.route) { launchSingleTop = true }
            // There the parking transactions show in place of the map.
            navController.showInHomeContainer(NavRoutes.transactionsRoute)
            viewModel.navigationRepository.destinationOpened(Destination.Parking)
        }
    }
    val settings = ScreenSettingsFactory.RememberScreenSettings(ScreenConfig.defaultLazy.value)
    ScaffoldComposables.NavigationScaffold(
        start = Destinations.start,
        graph = if (viewModel.usePrimaryGraph) PrimaryGraph.graph else SecondaryGraph.graph,
        settings = settings,
        navController = navController,
        dependencies = { add(viewModel) },
    )
}
