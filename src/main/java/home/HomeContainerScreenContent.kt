package home

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Badge
import androidx.compose.material3.Button
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import app.actions.HomeContainerViewModel
import app.destinations.nav.ScreenNavigator
import app.device.NavGraph
import app.device.NavRoutes
import app.location.SaveableLocation
import app.map.FeatureFetchContinuation
import app.map.MapScreen
import app.map.MapViewModel
import app.navigation.MiscDestination
import app.navigation.SimpleDestination
import app.ui.config.ScreenConfig
import app.ui.scaffold.ScaffoldComposables
import app.ui.scaffold.ScreenSettingsFactory
import kotlinx.coroutines.launch
import nl.qualadex.one.R

/**
 * The home screen after onboarding: the map, with the way to the inbox (and its badge), to my page
 * and, while the user parks, to the active parking; an error the app reports shows as a banner.
 */
@Composable
fun HomeContainerScreenContent(navigator: ScreenNavigator, viewModel: HomeContainerViewModel? = null) {
    val model = viewModel ?: hiltViewModel<HomeContainerViewModel>()
    val state by model.state.collectAsState()
    // The graph shown instead of the map (saved locations, or the parking transactions), kept with
    // this screen's entry, where my page and the parking destination set it too.
    val tabs = navigator.navController.homeContainerTabs()
    val tab by tabs.getStateFlow<String?>(TAB, null).collectAsState()
    val graph = listOf(NavRoutes.savedLocationsRoute, NavRoutes.transactionsRoute).firstOrNull { it.route == tab }
    if (graph != null) {
        BackHandler { tabs[TAB] = null }
        // A saved place opened from its list: the map comes back and selects it, as its shortcut does.
        // Run in the map view model's scope: this branch (and any scope remembered in it) leaves the
        // composition as the map comes back.
        val mapViewModel = hiltViewModel<MapViewModel>()
        val openOnTheMap: (SaveableLocation) -> Unit = { location ->
            tabs[TAB] = null
            mapViewModel.viewModelScope.launch { FeatureFetchContinuation(location, mapViewModel)(this)?.feature?.let(mapViewModel::onFeatureClick) }
        }
        key(graph.route) {
            CompositionLocalProvider(LocalSavedLocationOpener provides openOnTheMap) {
                ScaffoldComposables.NavigationScaffold(
                    start = graph,
                    settings = ScreenSettingsFactory.RememberScreenSettings(ScreenConfig.defaultLazy.value),
                    navController = rememberNavController(),
                    onExit = { tabs[TAB] = null },
                )
            }
        }
        return
    }

    Box(Modifier.fillMaxSize()) {
        MapScreen(showDialogState = state.activeParkingTransactions.isNotEmpty(), onRequestClose = { navigator.navigateUp() })
        Row(Modifier.align(Alignment.TopEnd).padding(16.dp)) {
            BadgedBox(badge = { if (state.inboxBadgeCount > 0) Badge { Text(state.inboxBadgeCount.toString()) } }) {
                Button(onClick = { navigator.navigate(MiscDestination.INBOX) }) { Text(stringResource(R.string.inbox_title)) }
            }
            Button(onClick = { navigator.navigate(MiscDestination.MY_PAGE) }, modifier = Modifier.padding(start = 8.dp)) {
                Text(stringResource(R.string.my_page_title))
            }
            Button(onClick = { navigator.navController.showInHomeContainer(NavRoutes.savedLocationsRoute) }, modifier = Modifier.padding(start = 8.dp)) {
                Text(stringResource(R.string.saved_locations_title))
            }
        }
        Column(Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(16.dp)) {
            if (state.activeParkingTransactions.isNotEmpty()) {
                Button(onClick = { navigator.navController.showInHomeContainer(NavRoutes.transactionsRoute) }, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.active_parking, state.activeParkingTransactions.size))
                }
            }
            state.globalError?.let { error ->
                Snackbar(action = { TextButton(onClick = { model.clearGlobalError() }) { Text(stringResource(R.string.ok)) } }) {
                    Text(stringResource(R.string.general_error) + " (" + error::class.simpleName + ")")
                }
            }
        }
    }
}

/** What the saved locations do with a place opened from their list (the home container hands it on). */
val LocalSavedLocationOpener = staticCompositionLocalOf<(SaveableLocation) -> Unit> { {} }

/** The key under which the home container's entry keeps the route of the graph it shows instead of the map. */
private const val TAB = "home_container_tab"

private fun NavController.homeContainerTabs() = getBackStackEntry(SimpleDestination.HOME_CONTAINER.route).savedStateHandle

/** Has the home container (on the back stack) show [graph] in place of the map. */
fun NavController.showInHomeContainer(graph: NavGraph) {
    homeContainerTabs()[TAB] = graph.route
}
