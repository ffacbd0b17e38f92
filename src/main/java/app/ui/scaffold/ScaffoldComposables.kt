/*
 * Hosts a navigation graph in a NavHost whose transitions come from a ScreenSettings; the factory
 * remembers one settings object per config. NavigationScaffold picks the graph to host and its
 * start route, remembers an ExitingNavigator and a NavDependencies, and lets the dependencies
 * block fill the NavDependencies. It then builds the NavHost, and addDestinations registers every
 * destination recursively. Each destination renders in a NavEntryScope that is remembered per
 * back-stack entry and shares the same controller, navigator and dependencies.
 */
package app.ui.scaffold

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import app.destinations.nav.ScreenNavigator
import app.device.NavGraph
import app.ui.config.ScreenConfig
import scope.NavDependencies
import scope.NavEntryScope
import screen.state.f_2

/** The transitions a nav host runs with. */
class ScreenSettings(val config: ScreenConfig)

object ScreenSettingsFactory {
    /**
     * ScreenConfig does not override equals, so a new ScreenSettings is made only when a different
     * config instance arrives.
     */
    @Composable
    fun RememberScreenSettings(config: ScreenConfig): ScreenSettings = remember(config) { ScreenSettings(config) }

    /** Compiled-form entry of [RememberScreenSettings] for callers that pass the composer. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun rememberScreenSettings(config: ScreenConfig, composer: Composer, changed: Int): ScreenSettings {
        // The group key must stay fixed, so that the slot read below lines up with the value that
        // an earlier composition wrote.
        composer.startReplaceGroup(-1417232040)
        // The stored value is reused only when it is a ScreenSettings for this very config
        // instance. On first composition, or with a new config, a fresh one is built and stored,
        // so the cast below always succeeds.
        val settings = composer.rememberedValue().takeIf { it is ScreenSettings && it.config === config }
            ?: ScreenSettings(config).also { composer.updateRememberedValue(it) }
        composer.endReplaceGroup()
        return settings as ScreenSettings
    }
}

object ScaffoldComposables {
    /**
     * Hosts [graph] (or [start], when it is a graph itself) in a nav host that starts at [start]'s
     * start route, or at [start] when it is a destination. [dependencies] hands its destinations
     * what they look up; [onExit] is told when the navigator goes up from the start destination.
     */
    @Composable
    fun NavigationScaffold(
        start: f_2,
        modifier: Modifier? = null,
        graph: NavGraph? = null,
        settings: ScreenSettings,
        navController: NavHostController,
        dependencies: (@Composable NavDependencies.() -> Unit)? = null,
        onExit: ((Any?) -> Unit)? = null,
    ) {
        // When graph is null, start must itself be a NavGraph; otherwise this cast throws
        // ClassCastException.
        val hosted = graph ?: start as NavGraph
        // This uses hosted's start route, so when both graph and a NavGraph start are passed, the
        // graph's start route wins over start's own.
        val startRoute = if (start is NavGraph) hosted.startRoute else start
        // The key includes onExit, so a new onExit lambda builds a new navigator.
        val navigator = remember(navController, onExit) { ExitingNavigator(navController, onExit) }
        // There is one NavDependencies per controller, and the dependencies block fills this same
        // instance again on every recomposition.
        val handed = remember(navController) { NavDependencies() }
        dependencies?.invoke(handed)
        // The transitions are read from settings each time a transition runs.
        NavHost(
            navController = navController,
            startDestination = startRoute.f(),
            modifier = modifier ?: Modifier.fillMaxSize(),
            route = hosted.route,
            enterTransition = { settings.config.enterTransition },
            exitTransition = { settings.config.exitTransition },
        ) {
            addDestinations(hosted, navController, navigator, handed)
        }
    }

    /** Compiled-form entry of [NavigationScaffold] for callers that pass the composer. */
    @Suppress("UNCHECKED_CAST")
    fun navigationScaffold(
        start: f_2,
        modifier: Modifier?,
        graph: NavGraph?,
        settings: ScreenSettings,
        navController: NavHostController?,
        dependencies: Any?,
        onExit: ((Any?) -> Unit)?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        // A null navController fails here with IllegalStateException. A dependencies value is cast
        // to a three-argument function and called with the NavDependencies, the current composer
        // and 0.
        val scaffold: @Composable () -> Unit = {
            NavigationScaffold(start, modifier, graph, settings, checkNotNull(navController), dependencies?.let { lowered ->
                { (lowered as (NavDependencies, Composer, Int) -> Unit)(this, currentComposer, 0) }
            }, onExit)
        }
        (scaffold as (Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * Nested graphs recurse into this function with the same controller, navigator and
     * dependencies, at any depth.
     */
    private fun NavGraphBuilder.addDestinations(
        graph: NavGraph,
        navController: NavHostController,
        navigator: ScreenNavigator,
        dependencies: NavDependencies,
    ) {
        for (destination in graph.destinations) {
            // Each destination is registered under its route, with the arguments taken from its
            // items.
            composable(destination.route, destination.items.map { it.argument }) { entry ->
                val scope = remember(entry) { NavEntryScope(destination, entry, navController, navigator, dependencies) }
                // The render call runs with the destination as its receiver, on the scope that is
                // remembered for this entry.
                with(destination) { scope.render() }
            }
        }
        // Each nested graph becomes a navigation block that starts at its own start route.
        for (nested in graph.nestedNavGraphs) {
            navigation(startDestination = nested.startRoute.f(), route = nested.route) {
                addDestinations(nested, navController, navigator, dependencies)
            }
        }
    }
}

/** Tells [onExit] when navigating up leaves nothing to go back to. */
private class ExitingNavigator(
    navController: NavHostController,
    private val onExit: ((Any?) -> Unit)?,
) : ScreenNavigator(navController) {
    /**
     * When super.navigateUp cannot move, onExit is called with null, and the false result is still
     * returned.
     */
    override fun navigateUp(): Boolean {
        val moved = super.navigateUp()
        if (!moved) onExit?.invoke(null)
        return moved
    }
}
