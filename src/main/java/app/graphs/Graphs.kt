package app.graphs

import app.device.NavGraph
import app.device.NavRoutes
import app.navigation.SimpleDestination

/** The home graph for a fresh install: it starts with the onboarding container. */
object PrimaryGraph {
    val graph: NavGraph get() = NavRoutes.homeRoute
}

/** The home graph once onboarding is done: it starts with the home container. */
object SecondaryGraph {
    val graph: NavGraph by lazy { NavRoutes.homeRoute.copy(startRoute = SimpleDestination.HOME_CONTAINER) }
}
